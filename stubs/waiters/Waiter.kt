// Stand-in for a library task (not served) that, once the tasks queued before it are done, turns a
// deferred value (state.Deferred) to true.
package waiters

import state.Deferred

class Waiter(private val future: Deferred, private val source: Any?) : Runnable {
    override fun run() {
        future.value = true
    }
}
