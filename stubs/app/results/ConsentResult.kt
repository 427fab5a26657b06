// Stands in for the User Messaging Platform's parsed consent response (SDK internals, not served):
// consent status, privacy options requirement (1 unknown, 2 not required, 3 required) and form.
package app.results

import app.dialer.FormInfo

class ConsentResult(@JvmField val consentStatus: Int, @JvmField val requirement: Int, @JvmField val form: FormInfo?)
