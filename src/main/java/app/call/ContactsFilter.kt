/*
 * Holds an active call and an on-hold call as one CallUiState.
 */
package app.call

import android.telecom.Call

class ContactsFilter(
    val activeCall: Call,
    val onHoldCall: Call
) : CallUiState()
