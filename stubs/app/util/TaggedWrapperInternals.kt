// Hands on what app.util.TaggedWrapper's web message kind reads from the WebView support library
// beyond the served webkit 1.4.0: a message's payload (asked of the WebView side by name), the
// payload feature check, and the peer factory of a reply proxy (as JavaScriptReplyProxyImpl's).
package app.util

import androidx.webkit.internal.JavaScriptReplyProxyImpl
import androidx.webkit.internal.WebViewGlueCommunicator
import org.chromium.support_lib_boundary.JsReplyProxyBoundaryInterface
import org.chromium.support_lib_boundary.WebMessageBoundaryInterface
import org.chromium.support_lib_boundary.util.BoundaryInterfaceReflectionUtil
import java.lang.reflect.InvocationHandler
import java.lang.reflect.Proxy
import java.util.concurrent.Callable

typealias ReplyProxy = JavaScriptReplyProxyImpl

fun WebMessageBoundaryInterface.getMessagePayload(): InvocationHandler? {
    val delegate = BoundaryInterfaceReflectionUtil.getDelegateFromInvocationHandler(Proxy.getInvocationHandler(this))
    return delegate!!.javaClass.getMethod("getMessagePayload").invoke(delegate) as InvocationHandler?
}

object WebFeatures {
    class Feature(private val name: String) {
        fun isSupported(): Boolean = try {
            BoundaryInterfaceReflectionUtil.containsFeature(WebViewGlueCommunicator.getFactory().webViewFeatures, name)
        } catch (e: RuntimeException) {
            false
        }
    }

    @JvmField val messagePayload = Feature("WEB_MESSAGE_ARRAY_BUFFER")
}

/** Kind 0: makes the reply proxy peer of a JS reply proxy boundary. */
class PeerFactory(private val kind: Int, private val boundary: Any) : Callable<Any> {
    override fun call(): Any = when (kind) {
        else -> JavaScriptReplyProxyImpl(boundary as JsReplyProxyBoundaryInterface)
    }
}
