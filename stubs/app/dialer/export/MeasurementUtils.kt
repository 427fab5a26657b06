// Stands in for the analytics SDK's utilities (Firebase Analytics is not served): conditional
// properties as bundles, sent back to a bundle receiver.
package app.dialer.export

import android.os.Bundle
import com.google.android.gms.internal.measurement.L_2

class MeasurementUtils {
    fun sendBundles(receiver: L_2, bundles: ArrayList<*>) {
        val result = Bundle()
        @Suppress("UNCHECKED_CAST")
        result.putParcelableArrayList("r", bundles as ArrayList<Bundle>)
        receiver.onBundle(result)
    }

    companion object {
        @JvmStatic
        fun toBundleList(properties: List<*>): ArrayList<Bundle> {
            val list = ArrayList<Bundle>()
            for (property in properties) if (property is Bundle) list.add(Bundle(property))
            return list
        }
    }
}
