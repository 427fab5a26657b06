package helpers

import android.os.Looper

/** Shared helpers of the dialer screens. */
object Helpers {
    /** Background colours of the letter avatars, picked by the name's hash. */
    @JvmField
    val letterColors = arrayOf(
        0xCCD32F2FL, 0xCCC2185BL, 0xCC1976D2L, 0xCC0097A7L, 0xCC388E3CL, 0xCCF57C00L, 0xCC5D4037L, 0xCC455A64L
    )

    /** Runs [task] off the main thread: on a new thread when called on the main thread, else at once. */
    @JvmStatic
    fun runTask(task: Runnable) {
        // On the main thread this returns at once. On any other thread the task has finished
        // before runTask returns.
        if (Looper.myLooper() == Looper.getMainLooper()) Thread(task).start() else task.run()
    }
}
