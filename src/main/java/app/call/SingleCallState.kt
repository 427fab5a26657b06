/*
 * A CallUiState carrying one telecom Call.
 */
package app.call

import android.telecom.Call

class SingleCallState(
    val call: Call
) : CallUiState()
