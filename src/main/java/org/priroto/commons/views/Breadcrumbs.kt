package org.priroto.commons.views

import android.content.Context
import android.util.AttributeSet
import android.widget.HorizontalScrollView
import android.widget.LinearLayout
import android.widget.TextView
import app.dialer.actions.ActionRunner

/**
 * The folders of a path side by side, one per segment; tapping one hands its full path to
 * [listener]. After a new path is laid out, [itemsStartX] is the left of the first item (dialer
 * ActionRunner kind 17) and the row scrolls to its end.
 */
class Breadcrumbs @JvmOverloads constructor(context: Context, attrs: AttributeSet? = null) :
    HorizontalScrollView(context, attrs) {
    @JvmField val itemsLayout = LinearLayout(context)
    @JvmField var itemsStartX = 0
    var listener: ((String) -> Unit)? = null

    init {
        addView(itemsLayout)
    }

    fun setBreadcrumb(path: String) {
        itemsLayout.removeAllViews()
        var current = ""
        // The trailing slash is dropped first, so it adds no empty last item; "/a/b/" splits into
        // "", "a" and "b".
        for (segment in path.trimEnd('/').split('/')) {
            // The leading empty segment becomes "/", and trimming before appending avoids "//a";
            // the example gives "/", "/a" and "/a/b".
            current = if (current.isEmpty() && segment.isEmpty()) "/" else current.trimEnd('/') + "/" + segment
            // This is a fresh copy per item, so each click hands over its own path rather than the
            // last value of current.
            val target = current
            itemsLayout.addView(TextView(context).apply {
                text = if (segment.isEmpty()) "/" else "$segment /"
                setPadding(12, 8, 12, 8)
                tag = target
                setOnClickListener { listener?.invoke(target) }
            })
        }
        // This is posted so it runs after the new items are laid out and their positions are
        // known.
        post {
            ActionRunner(17, this).invoke()
            fullScroll(FOCUS_RIGHT)
        }
    }

    /** The full path of the last segment shown (KeyBackListener kind 1: back goes up to it). */
    fun getLastPath(): String = itemsLayout.getChildAt(itemsLayout.childCount - 1)?.tag as String? ?: "/"
}
