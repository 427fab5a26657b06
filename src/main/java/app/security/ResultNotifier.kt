/*
 * Runnable that passes a ResultSource's stored outcome on when run; the mode fixed at construction
 * decides which path run takes, and nothing is kept between runs.
 */
package app.security

import android.support.v4.media.s
import app.lock.ConfirmState

// Mode 0 reports the computed hash to the listener; any other mode shows the default text.
public class ResultNotifier public constructor(@JvmField public val source: ResultSource, @JvmField public val mode: Int) : Runnable {
    public override fun run() {
        when (mode) {
            0 -> {
                // The listener is cast to ConfirmState, so a listener of any other type throws
                // ClassCastException here.
                val listener = source.hashListener
                val hash = source.computedHash
                val type = source.protectionType
                (listener as ConfirmState).onResult(type, hash)
            }
            else -> {
                val defaultMessage = source.context.getString(source.defaultTextRes)
                val ctx = source.context
                var type2 = ctx.s()
                source.showResult(type2, defaultMessage)
            }
        }
    }
}
