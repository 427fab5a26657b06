package app.base2

import android.app.Dialog
import android.content.Context
import android.os.Bundle
import android.view.ViewGroup
import android.view.Window
import androidx.viewbinding.ViewBinding

/**
 * Base of the app's dialogs: onCreate builds the binding (inflateBinding), shows its root at the
 * size getWindowSize gives, then wires the views (setupViews).
 */
abstract class BaseDialog : Dialog {
    @JvmField
    var binding: ViewBinding? = null

    constructor(context: Context) : super(context)

    /**
     * A null context throws NullPointerException here, before the Dialog is built.
     */
    constructor(context: Context?, themeResId: Int) : super(context!!, themeResId)

    abstract fun inflateBinding()

    abstract fun setupViews()

    /**
     * Throws NullPointerException when inflateBinding left binding null.
     */
    fun requireBinding(): ViewBinding = binding!!

    /** The binding, for Java callers (app.preview2.ToggleListener). */
    fun getBinding(): ViewBinding? = binding

    /** Width and height of the dialog window: the full width, as tall as its content. */
    open fun getWindowSize(): IntArray =
        intArrayOf(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT)

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Window features must be requested before setContentView.
        requestWindowFeature(Window.FEATURE_NO_TITLE)
        inflateBinding()
        setContentView(requireBinding().root)
        val size = getWindowSize()
        // The size is applied after the content is set; overriding getWindowSize changes both
        // width and height.
        window?.setLayout(size[0], size[1])
        setupViews()
    }
}
