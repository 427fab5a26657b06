// Stands in for androidx.core ViewCompat's private map of views to their property animators.
package app.view

import android.view.View
import java.util.WeakHashMap

object ViewSupport {
    @JvmField
    val viewMap = WeakHashMap<View, Any?>()
}
