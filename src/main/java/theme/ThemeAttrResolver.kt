package theme

import android.content.Context
import android.view.View
import com.google.android.material.color.MaterialColors
import java.io.File

/**
 * Small shared helpers under one name: theme colour attributes, whole-file text, and the context
 * and text size of a letter avatar being drawn.
 */
object ThemeAttrResolver {
    /** Context of the letter avatar being drawn. */
    @JvmStatic
    lateinit var uiContext: Context

    /** Letter size of that avatar, in sp. */
    @JvmStatic
    var textSize: Int = 0

    /** The colour that the theme of [view] gives [attr]; throws if the theme lacks it. */
    @JvmStatic
    fun resolve(attr: Int, view: View): Int = MaterialColors.getColor(view, attr)

    /** The colour that the theme of [context] gives [attr], or [defaultColor]. */
    @JvmStatic
    fun resolveColor(context: Context, attr: Int, defaultColor: Int): Int =
        MaterialColors.getColor(context, attr, defaultColor)

    /**
     * Decodes as UTF-8 and reads the whole file into memory.
     */
    @JvmStatic
    fun readText(file: File): String = file.readText()

    @JvmStatic
    fun readFileText(file: File): String = readText(file)

    /**
     * Replaces the whole file with text, encoded as UTF-8.
     */
    @JvmStatic
    fun writeText(file: File, text: String) = file.writeText(text)
}
