/*
 * Image-style keypad fragment that inflates its layout into a binding. In setupView the base class
 * first wires the input and backspace, then twelve key views are bound to their characters and a
 * themed item color is handed to the presenter. Key presses reach the input field as synthesized
 * key-down events through sendKey, and a background thread starts once the view is set up.
 */
package dialer.keypad

import android.os.Bundle
import android.view.View
import android.view.ViewGroup
import android.widget.EditText
import android.widget.ImageView

import app.dialer.actions.ActionRunner
import ui.binding.KeyboardBinding
import com.rendanex.myphotodialer.dialcolor.R
import app.dispatch.TaskRunnable
import app.tags.TaggedHolder
import theme.ThemeAttrResolver

import java.io.File

/**
 * Keypad fragment backed by the image keypad layout.
 */
class ImageKeypadFragment : KeypadFragment<KeyboardBinding>() {
    var stylePath: File? = null

    override fun initBinding(parentView: ViewGroup?) {
        binding = KeyboardBinding.bind(
            layoutInflater.inflate(
                R.layout.image_keypad_fragment,
                parentView,
                false
            )
        )
    }

    override fun setupView(view: View, savedInstanceState: Bundle?) {
        super.setupView(view, savedInstanceState)
        // stylePath is only replaced when the argument is present; otherwise it keeps its previous
        // value, which is null at first.
        arguments?.getString("arg_style_path")?.let { stylePath = File(it) }

        val isPreview = arguments?.getBoolean("arg_preview") == true

        binding?.apply {
            // The hint shows only outside preview mode and while the holder reports the prompt as
            // due.
            hint.setVisibility(if (!isPreview && TaggedHolder.getInstance().isKeypadPromptDue) View.VISIBLE else View.GONE)
            bindKeyView(row2, '1')
            bindKeyView(row3, '2')
            bindKeyView(row4, '3')
            bindKeyView(row5, '4')
            bindKeyView(row6, '5')
            bindKeyView(row7, '6')
            bindKeyView(row8, '7')
            bindKeyView(row9, '8')
            bindKeyView(row10, '9')
            // row1 carries '0', so row numbering does not follow key order.
            bindKeyView(row1, '0')
            bindKeyView(row11, '*', hasNumber = false)
            bindKeyView(row12, '#', hasNumber = false)
        }

        this.presenter?.let { host ->
            val requiredColor = ThemeAttrResolver.resolve(R.attr.bg_item_color, binding!!.root)
            host.setItemColor(requiredColor)
        }

        if (context != null) {
            Thread(TaskRunnable(5, ActionRunner(8, this))).start()
        }
    }

    override fun getBackspaceView(): ImageView? {
        return binding?.icon
    }

    override fun getInputField(): EditText? {
        return binding?.input
    }

    override fun setInputText(text: String) {
        binding?.input?.setText(text)
    }

    override fun sendKey(key: Char, clickedView: View) {
        binding?.input?.dispatchKeyEvent(
            KeypadFragment.createKeyEvent(
                KeypadFragment.keyCodeFor(
                    key
                )
            )
        )
    }
}
