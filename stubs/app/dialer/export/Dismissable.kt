// Stands in for the measurement SDK's internal upload-response callback (Google Analytics for
// Firebase is not served): told the answer of one upload request.
package app.dialer.export

import java.io.IOException

interface Dismissable {
    fun onResponse(tag: String?, status: Int, error: IOException?, body: ByteArray?, headers: Map<*, *>?)
}
