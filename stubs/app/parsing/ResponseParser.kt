// Stands in for the User Messaging Platform's response parser (SDK internals, not served): reads
// the consent status and privacy options requirement that the consent response carries.
package app.parsing

import app.dialer.ConsentResponse
import app.results.ConsentResult
import app.rewards.RewardSlot
import org.json.JSONObject

class ResponseParser(private val slot: RewardSlot, private val response: ConsentResponse) {
    fun parse(): ConsentResult {
        val json = JSONObject(response.body)
        return ConsentResult(json.optInt("consent_status"), json.optInt("privacy_options_requirement", 1), null)
    }
}
