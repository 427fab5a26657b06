// Stand-ins for library interfaces that app.delegate.MultiTypeDelegate implements but that the
// served libraries keep private or restricted: androidx.core's ContentInfoCompat.Compat (kind 3),
// androidx.webkit's internal WebViewProviderFactory (the three members the delegate gives) and
// Compose's NestedScrollConnection.onPostScroll in its JVM shape (value classes as Long); and
// reflection accessors for the served FragmentManager's launched-IntentSender queue and fragment
// store, which its IntentSender result kind reads.
package app.delegate

import android.content.ClipData
import android.view.ContentInfo
import android.webkit.WebView
import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentManager
import fragments.PendingSender
import org.chromium.support_lib_boundary.StaticsBoundaryInterface
import org.chromium.support_lib_boundary.WebViewProviderBoundaryInterface

interface ContentInfoSource {
    fun getClip2(): ClipData
    fun getFlags2(): Int
    fun getSource2(): Int
    fun getContentInfo(): ContentInfo
}

interface WebViewFactory {
    fun createWebView(webView: WebView): WebViewProviderBoundaryInterface
    fun getFeatures(): Array<String>
    fun getStatics(): StaticsBoundaryInterface
}

interface ScrollConnection {
    fun onPostScroll(source: Int, consumed: Long, available: Long): Long
}

private val launchedFragmentsField = FragmentManager::class.java.getDeclaredField("mLaunchedFragments").apply { isAccessible = true }
private val fragmentStoreField = FragmentManager::class.java.getDeclaredField("mFragmentStore").apply { isAccessible = true }
private val infoClass = Class.forName("androidx.fragment.app.FragmentManager\$LaunchedFragmentInfo")
private val whoField = infoClass.getDeclaredField("mWho").apply { isAccessible = true }
private val requestCodeField = infoClass.getDeclaredField("mRequestCode").apply { isAccessible = true }
private val findByWho = Class.forName("androidx.fragment.app.FragmentStore")
    .getDeclaredMethod("findFragmentByWho", String::class.java).apply { isAccessible = true }

/** The fragments that started an IntentSender for a result, oldest first. */
class PendingSenders(private val queue: java.util.ArrayDeque<*>) {
    fun pollFirst(): PendingSender? {
        val info = queue.pollFirst() ?: return null
        return PendingSender(whoField.get(info) as String, requestCodeField.getInt(info))
    }
}

/** The fragment manager's store of active fragments. */
class FragmentStoreAccess(private val store: Any) {
    fun findFragment(who: String): Fragment? = findByWho.invoke(store, who) as Fragment?
}

val FragmentManager.pendingSenders: PendingSenders
    get() = PendingSenders(launchedFragmentsField.get(this) as java.util.ArrayDeque<*>)

val FragmentManager.fragmentStore: FragmentStoreAccess
    get() = FragmentStoreAccess(fragmentStoreField.get(this)!!)
