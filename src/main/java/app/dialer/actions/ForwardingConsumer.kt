/*
 * Adapts an untyped argument for delegate: the kind picks the cast to a phone account handle,
 * Boolean or String, and the call returns Unit in all cases.
 */
package app.dialer.actions

import android.telecom.PhoneAccountHandle

import app.defaults.Callback

/**
 * Forwards the argument to [delegate], cast according to [kind].
 */
class ForwardingConsumer(
    @JvmField val kind: Int,
    @JvmField val delegate: Callback?,
) : Callback {
    override fun invoke(arg: Any?): Any {
        when (kind) {
            0 -> return run {
                delegate!!.invoke(arg as PhoneAccountHandle?)
                return Unit
            }
            // Only kind 1 tolerates a null delegate, and a null argument fails the Boolean cast.
            1 -> return run {
                arg as Boolean
                if (delegate != null) {
                    delegate.invoke(arg)
                }
                return Unit
            }
            else -> return run {
                delegate!!.invoke(arg as String)
                return Unit
            }
        }
    }
}
