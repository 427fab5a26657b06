// Stands in for the User Messaging Platform's request context (SDK internals, not served): the
// activity a consent-info update was asked from.
package app.consent

import android.app.Activity

class ConsentContext(@JvmField val activity: Activity)
