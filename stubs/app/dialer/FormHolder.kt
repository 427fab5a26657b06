// Stands in for the User Messaging Platform's holder of the consent form last offered (SDK
// internals, not served).
package app.dialer

import java.util.concurrent.atomic.AtomicReference

class FormHolder {
    @JvmField val reference = AtomicReference<FormInfo?>()
}
