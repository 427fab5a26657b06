// Stands in for the User Messaging Platform's component (SDK internals, not served): the
// application and service component it was built from.
package support

import android.app.Application
import components.ServiceComponent

class TaggedComponent(@JvmField val application: Application, @JvmField val kind: Int, @JvmField val service: ServiceComponent)
