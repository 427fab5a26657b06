// Stands in for the WebView support library's WebMessagePayloadBoundaryInterface (absent from the
// served webkit 1.4.0): a web message's payload, string (type 0) or array buffer (type 1).
package org.chromium.support_lib_boundary

interface WebMessagePayloadBoundaryInterface {
    fun getType(): Int
    fun getAsString(): String?
    fun getAsArrayBuffer(): ByteArray?
}
