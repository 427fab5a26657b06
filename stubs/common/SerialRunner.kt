// Stands in for a copied serial executor: runs one task at a time, each holding the semaphore's
// permit; scheduleNext starts the next queued task (kind 18).
package common

import java.util.ArrayDeque
import java.util.concurrent.Executor
import java.util.concurrent.Semaphore

class SerialRunner(private val executor: Executor) {
    @JvmField val semaphore = Semaphore(1)
    private val queue = ArrayDeque<Runnable>()

    fun scheduleNext() {
        val next = synchronized(queue) { queue.poll() } ?: return
        if (semaphore.tryAcquire()) executor.execute(next) else synchronized(queue) { queue.addFirst(next) }
    }
}
