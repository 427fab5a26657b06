// Stands in for the User Messaging Platform's callback runnable (SDK internals, not served): kind
// 4 tells the update listener that the consent info was updated.
package app.tasks

import com.google.android.ump.ConsentInformation

class CallbackTask(
    @JvmField val source: Any?,
    @JvmField val listener: Any?,
    @JvmField val result: Any?,
    @JvmField val kind: Int,
    flag: Boolean
) : Runnable {
    override fun run() {
        when (kind) {
            4 -> (listener as ConsentInformation.OnConsentInfoUpdateSuccessListener).onConsentInfoUpdateSuccess()
        }
    }
}
