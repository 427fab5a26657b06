// Stands in for the delayed-action helper of the copied picker code (TaskCompletion kind 13): a
// runnable that, each time it runs, schedules [task] (when it is a Runnable) on the main thread
// after [delayMs].
package timing

import android.os.Handler
import android.os.Looper

object Timers {
    @JvmStatic
    fun create(delayMs: Int, task: Any?): Runnable {
        val handler = Handler(Looper.getMainLooper())
        return Runnable {
            if (task is Runnable) {
                handler.removeCallbacks(task)
                handler.postDelayed(task, delayMs.toLong())
            }
        }
    }
}
