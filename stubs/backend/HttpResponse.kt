// Stands in for datatransport's CctTransportBackend.HttpResponse (package-private in the served
// transport-backend-cct 3.3.0): status code, redirect location and the wait the server asks for.
package backend

import java.net.URL

class HttpResponse(@JvmField val code: Int, @JvmField val redirectUrl: URL?, @JvmField val nextRequestMillis: Long)
