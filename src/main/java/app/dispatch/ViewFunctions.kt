/*
 * Provides three shared one-argument functions chosen by kind: reading a TextValue's text, and
 * testing whether a value is an ImageView or a TextView.
 */
package app.dispatch

import android.widget.ImageView
import android.widget.TextView

import kotlin.jvm.internal.Lambda

class ViewFunctions(
    arity: Int,
    val kind: Int
) : Lambda<Any?>(arity), Function1<Any?, Any?> {

    override fun invoke(o: Any?): Any? {
        // Any kind other than 0 or 1 performs the TextView check, and kind 0 throws
        // ClassCastException for other input.
        return when (kind) {
            0 -> (o as TextValue).text
            1 -> o is ImageView
            else -> o is TextView
        }
    }

    companion object {
        @JvmField
        val VALUE_GETTER = ViewFunctions(1, 0)
        @JvmField
        val IMAGE_VIEW_CHECK = ViewFunctions(1, 1)
        @JvmField
        val TEXT_VIEW_CHECK = ViewFunctions(1, 2)
    }
}
