package app.dialer.actions

import app.magazine.MagazingFragment

/** A screen update posted to the main thread, by [kind]; 4: the magazine page shows the loaded backgrounds. */
class ActionRunnable(@JvmField val target: Any?, @JvmField val kind: Int, @JvmField val value: Any?) : Runnable {
    /**
     * kind is not read, and a null list is shown as empty.
     */
    override fun run() {
        (target as MagazingFragment).fillData((value as List<Any>?) ?: emptyList())
    }
}
