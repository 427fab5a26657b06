// Stands in for a shrunk Mobile Ads SDK job result (SDK internals, not served).
package jobs

enum class JobResult { SUCCESS, FAILURE }
