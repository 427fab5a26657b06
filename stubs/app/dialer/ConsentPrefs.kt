// Stands in for the User Messaging Platform's stored consent state (SDK internals, not served).
package app.dialer

import android.content.SharedPreferences

class ConsentPrefs(@JvmField val prefs: SharedPreferences)
