package g3

import flash.FlashPattern

/**
 * Runnable whose body is picked by kind; target is cast per kind.
 */
class a_2(@JvmField val kind: Int, @JvmField val target: Any?) : Runnable {
    override fun run() {
        when (kind) {
            // One step of the flash pulse: the pattern's steps are on, off, on ... from its start on
            // every cycle, and the step's duration is the wait before the next one; the pattern
            // repeats until stopPulse.
            5 -> {
                val flash = target as FlashPattern
                if (flash.updating || flash.pattern.isEmpty()) {
                    flash.handler.postDelayed(this, 100)
                    return
                }
                if (flash.step >= flash.pattern.size) flash.step = 0
                flash.enableTorchMode(flash.step % 2 == 0)
                val duration = flash.pattern[flash.step] as Int
                flash.step++
                flash.handler.postDelayed(this, duration.toLong())
            }
        }
    }
}
