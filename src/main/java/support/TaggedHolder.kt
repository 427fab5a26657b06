package support

import android.view.LayoutInflater
import android.widget.ScrollView
import org.priroto.commons.views.MyTextView

/**
 * Holds two values; each user casts them to what its kind implies. inflate makes the message view
 * of a confirmation dialog: primary the scroll view, secondary its text.
 */
class TaggedHolder(@JvmField var primary: Any?, @JvmField var secondary: Any?) {
    companion object {
        @JvmStatic
        fun inflate(inflater: LayoutInflater): TaggedHolder {
            val context = inflater.context
            val scroll = ScrollView(context)
            val text = MyTextView(context)
            // 20 dp in pixels, truncated. For example, density 2.5 gives 50 px.
            val padding = (20 * context.resources.displayMetrics.density).toInt()
            text.setPadding(padding, padding, padding, 0)
            // The text is the scroll view's only child, since ScrollView holds just one.
            scroll.addView(text)
            return TaggedHolder(scroll, text)
        }
    }
}
