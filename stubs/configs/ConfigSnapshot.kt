// Stands in for Remote Config's ConfigContainer (Remote Config is not served): the fetched values
// and their personalization metadata.
package configs

import org.json.JSONObject

class ConfigSnapshot(
    @JvmField val configs: JSONObject = JSONObject(),
    @JvmField val personalizationMetadata: JSONObject = JSONObject()
)
