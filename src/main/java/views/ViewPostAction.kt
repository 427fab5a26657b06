package views

import android.view.View
import android.widget.ImageView

/** A view change posted to run after layout, by [kind]; 3: the image view shows drawable [value]. */
class ViewPostAction(@JvmField val view: View, @JvmField val value: Int, @JvmField val kind: Int) : Runnable {
    /**
     * The cast ignores kind, so the view must be an ImageView or this throws.
     */
    override fun run() {
        (view as ImageView).setImageResource(value)
    }
}
