package app.call

import android.support.v4.media.a_2
import android.telecom.Call

/**
 * State for one call; holds the given Call for its lifetime.
 */
class SingleCallState(
    val call: Call
) : a_2()
