// Stands in for the Google Mobile Ads SDK's JavaScript session registry (SDK internals, not
// served): the open ad sessions by id.
package app.ads.session

import com.google.android.gms.internal.ads.Yr

class SessionRegistry {
    @JvmField val sessions = HashMap<String, Yr>()

    companion object {
        @JvmStatic
        fun startSession(registry: SessionRegistry, id: String) {
            registry.sessions[id] = Yr()
        }
    }
}
