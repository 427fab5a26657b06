// Stands in for the analytics SDK's remote measurement service interface (Firebase Analytics is
// not served).
package app.dialer.export

import android.os.RemoteException

interface MeasurementService {
    @Throws(RemoteException::class)
    fun getConditionalProperties(appId: String?, origin: String?, app: AppInfo?): List<*>

    @Throws(RemoteException::class)
    fun getConditionalPropertiesByOrigin(appId: String?, origin: String?, expression: String?): List<*>
}
