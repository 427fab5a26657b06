// Stands in for the User Messaging Platform's consent-info requester (SDK internals, not served):
// what DispatchTask kind 0 reads to update the consent info. No request leaves the device: the
// answer is the UMP stand-in's, consent not required (see com.google.android.ump).
package app.dialer

import android.app.Application
import android.os.Handler
import app.rewards.RewardSlot
import app.tags.StatusPanel
import com.google.android.gms.internal.consent_sdk.zzg
import com.google.android.ump.ConsentInformation
import org.json.JSONObject
import java.util.concurrent.Executor

class ConsentRequester(
    @JvmField val application: Application,
    @JvmField val handler: Handler,
    @JvmField val backgroundExecutor: Executor,
    @JvmField val prefsStore: ConsentPrefs,
    @JvmField val formHolder: FormHolder,
    @JvmField val requestSource: StatusPanel,
    @JvmField val slot: RewardSlot,
    @JvmField val executorHolder: ExecutorHolder,
    @JvmField val kind: Int
) {
    /** Answers a consent request: consent not required, privacy options not required, no form. */
    @Throws(zzg::class)
    fun send(request: Any?): ConsentResponse = ConsentResponse(
        JSONObject()
            .put("consent_status", ConsentInformation.ConsentStatus.NOT_REQUIRED)
            .put("privacy_options_requirement", 2)
            .toString()
    )
}
