// Stands in for Play Billing's log transport (Play Billing is not served): hands log records to a
// datatransport Transport; disabled when none could be made.
package billing

import com.google.android.datatransport.Event
import com.google.android.datatransport.Transport
import com.google.android.gms.internal.play_billing.b2_2

class BillingTransport {
    @JvmField var transport: Transport<b2_2>? = null
    @JvmField var disabled = false

    fun log(record: b2_2) {
        if (disabled) return
        transport?.send(Event.ofData(record))
    }
}
