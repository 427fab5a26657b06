package app.call

import android.support.v4.media.a_2
import android.telecom.Call

/**
 * State with two calls at once: one active, one held.
 */
class ContactsFilter(
    val activeCall: Call,
    val onHoldCall: Call
) : a_2()
