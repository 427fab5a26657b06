// Stands in for emoji2's background thread factory (a lambda in its package-private
// ConcurrencyHelpers): the threads of the emoji loading executor, named and at low priority.
package S1

import java.util.concurrent.ThreadFactory

class a_2(private val name: String) : ThreadFactory {
    override fun newThread(runnable: Runnable): Thread = Thread(runnable, name).apply { priority = Thread.MIN_PRIORITY }
}
