package com.google.android.gms.internal.ads

import android.content.Context
import androidx.appcompat.app.AlertDialog

/**
 * A holder of up to four values (I, J, K, L) that several parts of the app share; each user gives
 * them its own meaning. The call screen's chooser of canned replies: I is the list of replies, J
 * the handler that gets the chosen one, L the dialog, closed after the choice.
 */
class Zc() {
    @JvmField var I: Any? = null
    @JvmField var J: Any? = null
    @JvmField var K: Any? = null
    @JvmField var L: Any? = null

    /** Shows the replies; the chosen one goes to [handler], then the dialog closes. */
    constructor(context: Context, replies: List<String>, handler: (Any?) -> Any?) : this() {
        I = replies
        J = handler
        L = AlertDialog.Builder(context)
            .setItems(replies.toTypedArray()) { _, which ->
                @Suppress("UNCHECKED_CAST")
                (J as (Any?) -> Any?).invoke((I as List<*>)[which])
                (L as AlertDialog?)?.dismiss()
            }
            .show()
    }

    /** DispatchRunnable kind 0: a reference that the queue K gave back is dropped from the set I. */
    fun j(reference: Any?) {
        @Suppress("UNCHECKED_CAST")
        (I as MutableSet<Any?>?)?.remove(reference)
    }
}
