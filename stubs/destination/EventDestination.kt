// Stands in for datatransport's CCT destination (transport-backend-cct is not served): the default
// backend's name; no extras.
package destination

import com.google.android.datatransport.runtime.Destination

class EventDestination private constructor(private val name: String) : Destination {
    override fun getName(): String = name
    override fun getExtras(): ByteArray? = null

    companion object {
        @JvmField val DEFAULT = EventDestination("cct")
    }
}
