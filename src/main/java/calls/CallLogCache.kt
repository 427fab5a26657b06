package calls

import android.os.Looper
import java.util.concurrent.Executors

/** Runs the dialer's provider queries off the main thread. */
object CallLogCache {
    /**
     * One thread runs the queries one at a time, in the order they were submitted. As a daemon, it
     * does not keep the process alive.
     */
    private val executor = Executors.newSingleThreadExecutor { Thread(it, "dialer-queries").apply { isDaemon = true } }

    /** Runs [task] at once when already off the main thread, else on the background thread. */
    @JvmStatic
    fun execute(task: Runnable) {
        // On the main thread the task is queued and this returns at once; elsewhere it finishes
        // before returning.
        if (Looper.myLooper() == Looper.getMainLooper()) executor.execute(task) else task.run()
    }
}
