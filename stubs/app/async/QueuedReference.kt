// Stands in for a Google Mobile Ads SDK internal weak reference that is queued when its referent
// is collected (SDK internals, not served).
package app.async

import java.lang.ref.ReferenceQueue
import java.lang.ref.WeakReference

class QueuedReference(referent: Any?, queue: ReferenceQueue<Any?>) : WeakReference<Any?>(referent, queue)
