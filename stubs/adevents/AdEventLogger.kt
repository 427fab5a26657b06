// Stand-in for the Mobile Ads SDK's internal event logger (the SDK is not served): it records the
// events it is given on the target's list, if the target keeps one, and sends nothing.
package adevents

import android.util.Pair

object AdEventLogger {
    @JvmStatic
    fun log(target: Any?, name: String, vararg params: Pair<String, String?>) {
        @Suppress("UNCHECKED_CAST")
        (target as? MutableList<Any?>)?.add(name to params.toList())
    }
}
