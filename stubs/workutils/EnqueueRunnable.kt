// The renamed androidx.work EnqueueRunnable (enqueues a continuation's work, served).
package workutils

typealias EnqueueRunnable = androidx.work.impl.utils.EnqueueRunnable
