// Stands in for androidx.webkit's WebMessageCompat payload (its array-buffer form is absent from
// the served webkit 1.4.0): type 0 string data, 1 array buffer.
package app.web

class WebPayload() {
    @JvmField var data: String? = null
    @JvmField var type: Int = 0

    constructor(data: String?) : this() {
        this.data = data
    }
}
