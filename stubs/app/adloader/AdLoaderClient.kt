// Stands in for the Mobile Ads SDK's internal ad loader client (the SDK is not served): requestAd
// answers at once with no ad (its result holds null).
package app.adloader

import android.content.Context
import android.os.Bundle
import java.util.concurrent.CompletableFuture
import java.util.concurrent.Future

class AdLoaderClient(@JvmField val context: Context) {
    class Request(@JvmField val result: Future<Any?>)

    fun requestAd(
        context: Context, adUnit: String?, format: String, size: Any?, listener: Any?,
        flags: Int, extras: Any?, params: Bundle, request: Any?
    ): Request = Request(CompletableFuture.completedFuture(null))
}
