// Stand-in for a library's shared single-thread executor (not served): activeCount() tells how many
// of its tasks run now, post runs a task after those queued before it.
package executors

import java.util.concurrent.LinkedBlockingQueue
import java.util.concurrent.ThreadPoolExecutor
import java.util.concurrent.TimeUnit

class Executor2 private constructor() {
    private val pool = ThreadPoolExecutor(1, 1, 30, TimeUnit.SECONDS, LinkedBlockingQueue())

    fun activeCount(): Int = pool.activeCount

    fun post(task: Runnable) = pool.execute(task)

    companion object {
        private val instance = Executor2()

        @JvmStatic
        fun getInstance(): Executor2 = instance
    }
}
