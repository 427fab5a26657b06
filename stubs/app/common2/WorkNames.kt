// The androidx.work names that CommonHelpers uses unqualified (served): its WorkManager logger and
// work request.
package app.common2

typealias Logger = androidx.work.Logger
typealias WorkRequest = androidx.work.WorkRequest
