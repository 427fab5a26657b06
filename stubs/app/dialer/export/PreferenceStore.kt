// Stands in for Google Analytics for Firebase's measurement preference storage (not served): the
// shared preferences that a cached string of ExportBlockedNumbersDialog reads and writes.
package app.dialer.export

import android.content.Context
import android.content.SharedPreferences

class PreferenceStore(private val context: Context) {
    fun preferences(): SharedPreferences = context.getSharedPreferences("com.google.android.gms.measurement.prefs", Context.MODE_PRIVATE)
}
