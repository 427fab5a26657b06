// Stands in for the shrunk datatransport payload transformer (kinds merged under this name): kind
// 19 turns a Play Billing log record into its bytes.
package transform

import com.google.android.datatransport.Transformer
import com.google.android.gms.internal.play_billing.b2_2

class EventTransformer(@JvmField val kind: Int) : Transformer<b2_2, ByteArray> {
    override fun apply(record: b2_2): ByteArray = record.toByteArray()
}
