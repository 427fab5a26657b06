// Stands in for the User Messaging Platform's consent manager (SDK internals, not served): its
// delegate, main-thread handler and status registry.
package components

import android.os.Handler

class ManagerImpl(@JvmField val delegate: ManagerDelegate, @JvmField val handler: Handler, @JvmField val registry: StatusRegistry)
