// Stands in for datatransport's CctTransportBackend (package-private in the served
// transport-backend-cct 3.3.0): its read timeout and its JSON encoder, built on the tree's copy of
// the firebase JSON encoder (app.encoding.json).
package backend

import app.encoding.json.WriterConfig

class TransportBackend(@JvmField val readTimeout: Int, @JvmField val encoder: JsonEncoder) {
    class JsonEncoder(@JvmField val settings: WriterConfig)
}
