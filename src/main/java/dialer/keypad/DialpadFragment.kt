/*
 * Builds the dialpad screen from the simple_keypad_fragment layout and connects its views to the
 * key-handling logic inherited from KeypadFragment. initBinding inflates the layout and requires
 * every key view to be present. It then packs the close icon, the key holders and the EditText
 * into an InputBarBinding stored in binding, which setupView reads, so initBinding must run first.
 * setupView ties each holder to its character, gives the presenter the theme's item color and,
 * when Keypad.getKeypad() returns a keypad, creates a KeypadRenderer that starts and stops with
 * onResume and onPause. Pressed keys reach the EditText as key events, while setInputText replaces
 * its whole text.
 */
package dialer.keypad

import android.os.Bundle
import android.view.View
import android.view.ViewGroup
import android.widget.EditText
import android.widget.ImageView
import android.widget.RelativeLayout
import android.widget.TextView
import androidx.constraintlayout.widget.ConstraintLayout
import theme.ThemeAttrResolver
import app.tags.DialpadViews
import com.google.android.gms.internal.measurement.U1_2
import com.rendanex.model.Keypad
import com.rendanex.myphotodialer.dialcolor.R
import com.rendanex.ui.rgb.RGBKeyPadView
import render.KeypadRenderer
import ui.binding.InputBarBinding

/**
 * The type argument fixes binding as an InputBarBinding, which initBinding fills and the other
 * overrides read through null-checked calls.
 */
class DialpadFragment : KeypadFragment<InputBarBinding>() {

  override fun initBinding(container: ViewGroup?) {
    // attachToRoot is false, so the view is not added to container here; the container only
    // supplies layout parameters.
    val root = layoutInflater.inflate(R.layout.simple_keypad_fragment, container, false)
    // If the lookup yields null, a NullPointerException naming the resource is thrown, so a layout
    // without dialpad_close fails during inflation rather than later. This icon becomes the
    // backspace view returned by getBackspaceView.
    val iconView: ImageView = U1_2.i(R.id.dialpad_close, root) as ImageView?
      ?: throw NullPointerException("Missing required view with ID: " + root.resources.getResourceName(R.id.dialpad_close))
    // Throws ClassCastException if the inflated root is not a ConstraintLayout.
    val rootLayout = root as ConstraintLayout

    // The key grid sits under dialpad_include, so every key lookup after this one searches
    // suggestionsRoot instead of root and uses its resources for the error message.
    val suggestionsRoot: View = U1_2.i(R.id.dialpad_include, root)
      ?: throw NullPointerException("Missing required view with ID: " + root.resources.getResourceName(R.id.dialpad_include))

    // Each key is checked in layout order: digit label, holder, then letters label
    U1_2.i(R.id.dialpad_0, suggestionsRoot) as TextView?
      ?: throw NullPointerException("Missing required view with ID: " + suggestionsRoot.resources.getResourceName(R.id.dialpad_0))
    // Only the holder views are kept; each becomes the view passed to bindKeyView in setupView.
    // Key 0 requires no letters label, and neither does key 1.
    val zero: RelativeLayout = U1_2.i(R.id.dialpad_0_holder, suggestionsRoot) as RelativeLayout?
      ?: throw NullPointerException("Missing required view with ID: " + suggestionsRoot.resources.getResourceName(R.id.dialpad_0_holder))

    U1_2.i(R.id.dialpad_1, suggestionsRoot) as TextView?
      ?: throw NullPointerException("Missing required view with ID: " + suggestionsRoot.resources.getResourceName(R.id.dialpad_1))
    val one: RelativeLayout = U1_2.i(R.id.dialpad_1_holder, suggestionsRoot) as RelativeLayout?
      ?: throw NullPointerException("Missing required view with ID: " + suggestionsRoot.resources.getResourceName(R.id.dialpad_1_holder))

    U1_2.i(R.id.dialpad_2, suggestionsRoot) as TextView?
      ?: throw NullPointerException("Missing required view with ID: " + suggestionsRoot.resources.getResourceName(R.id.dialpad_2))
    val two: RelativeLayout = U1_2.i(R.id.dialpad_2_holder, suggestionsRoot) as RelativeLayout?
      ?: throw NullPointerException("Missing required view with ID: " + suggestionsRoot.resources.getResourceName(R.id.dialpad_2_holder))
    // From key 2 through key 9 a letters label must also exist; a label of another view type fails
    // the cast with ClassCastException instead of NullPointerException.
    U1_2.i(R.id.dialpad_2_letters, suggestionsRoot) as TextView?
      ?: throw NullPointerException("Missing required view with ID: " + suggestionsRoot.resources.getResourceName(R.id.dialpad_2_letters))

    U1_2.i(R.id.dialpad_3, suggestionsRoot) as TextView?
      ?: throw NullPointerException("Missing required view with ID: " + suggestionsRoot.resources.getResourceName(R.id.dialpad_3))
    val three: RelativeLayout = U1_2.i(R.id.dialpad_3_holder, suggestionsRoot) as RelativeLayout?
      ?: throw NullPointerException("Missing required view with ID: " + suggestionsRoot.resources.getResourceName(R.id.dialpad_3_holder))
    U1_2.i(R.id.dialpad_3_letters, suggestionsRoot) as TextView?
      ?: throw NullPointerException("Missing required view with ID: " + suggestionsRoot.resources.getResourceName(R.id.dialpad_3_letters))

    U1_2.i(R.id.dialpad_4, suggestionsRoot) as TextView?
      ?: throw NullPointerException("Missing required view with ID: " + suggestionsRoot.resources.getResourceName(R.id.dialpad_4))
    val four: RelativeLayout = U1_2.i(R.id.dialpad_4_holder, suggestionsRoot) as RelativeLayout?
      ?: throw NullPointerException("Missing required view with ID: " + suggestionsRoot.resources.getResourceName(R.id.dialpad_4_holder))
    U1_2.i(R.id.dialpad_4_letters, suggestionsRoot) as TextView?
      ?: throw NullPointerException("Missing required view with ID: " + suggestionsRoot.resources.getResourceName(R.id.dialpad_4_letters))

    U1_2.i(R.id.dialpad_5, suggestionsRoot) as TextView?
      ?: throw NullPointerException("Missing required view with ID: " + suggestionsRoot.resources.getResourceName(R.id.dialpad_5))
    val five: RelativeLayout = U1_2.i(R.id.dialpad_5_holder, suggestionsRoot) as RelativeLayout?
      ?: throw NullPointerException("Missing required view with ID: " + suggestionsRoot.resources.getResourceName(R.id.dialpad_5_holder))
    U1_2.i(R.id.dialpad_5_letters, suggestionsRoot) as TextView?
      ?: throw NullPointerException("Missing required view with ID: " + suggestionsRoot.resources.getResourceName(R.id.dialpad_5_letters))

    U1_2.i(R.id.dialpad_6, suggestionsRoot) as TextView?
      ?: throw NullPointerException("Missing required view with ID: " + suggestionsRoot.resources.getResourceName(R.id.dialpad_6))
    val six: RelativeLayout = U1_2.i(R.id.dialpad_6_holder, suggestionsRoot) as RelativeLayout?
      ?: throw NullPointerException("Missing required view with ID: " + suggestionsRoot.resources.getResourceName(R.id.dialpad_6_holder))
    U1_2.i(R.id.dialpad_6_letters, suggestionsRoot) as TextView?
      ?: throw NullPointerException("Missing required view with ID: " + suggestionsRoot.resources.getResourceName(R.id.dialpad_6_letters))

    U1_2.i(R.id.dialpad_7, suggestionsRoot) as TextView?
      ?: throw NullPointerException("Missing required view with ID: " + suggestionsRoot.resources.getResourceName(R.id.dialpad_7))
    val seven: RelativeLayout = U1_2.i(R.id.dialpad_7_holder, suggestionsRoot) as RelativeLayout?
      ?: throw NullPointerException("Missing required view with ID: " + suggestionsRoot.resources.getResourceName(R.id.dialpad_7_holder))
    U1_2.i(R.id.dialpad_7_letters, suggestionsRoot) as TextView?
      ?: throw NullPointerException("Missing required view with ID: " + suggestionsRoot.resources.getResourceName(R.id.dialpad_7_letters))

    U1_2.i(R.id.dialpad_8, suggestionsRoot) as TextView?
      ?: throw NullPointerException("Missing required view with ID: " + suggestionsRoot.resources.getResourceName(R.id.dialpad_8))
    val eight: RelativeLayout = U1_2.i(R.id.dialpad_8_holder, suggestionsRoot) as RelativeLayout?
      ?: throw NullPointerException("Missing required view with ID: " + suggestionsRoot.resources.getResourceName(R.id.dialpad_8_holder))
    U1_2.i(R.id.dialpad_8_letters, suggestionsRoot) as TextView?
      ?: throw NullPointerException("Missing required view with ID: " + suggestionsRoot.resources.getResourceName(R.id.dialpad_8_letters))

    U1_2.i(R.id.dialpad_9, suggestionsRoot) as TextView?
      ?: throw NullPointerException("Missing required view with ID: " + suggestionsRoot.resources.getResourceName(R.id.dialpad_9))
    val nine: RelativeLayout = U1_2.i(R.id.dialpad_9_holder, suggestionsRoot) as RelativeLayout?
      ?: throw NullPointerException("Missing required view with ID: " + suggestionsRoot.resources.getResourceName(R.id.dialpad_9_holder))
    U1_2.i(R.id.dialpad_9_letters, suggestionsRoot) as TextView?
      ?: throw NullPointerException("Missing required view with ID: " + suggestionsRoot.resources.getResourceName(R.id.dialpad_9_letters))

    // The asterisk and hashtag keys, like 0 and 1, need only a symbol label and a holder.
    U1_2.i(R.id.dialpad_asterisk, suggestionsRoot) as TextView?
      ?: throw NullPointerException("Missing required view with ID: " + suggestionsRoot.resources.getResourceName(R.id.dialpad_asterisk))
    val asterisk: RelativeLayout = U1_2.i(R.id.dialpad_asterisk_holder, suggestionsRoot) as RelativeLayout?
      ?: throw NullPointerException("Missing required view with ID: " + suggestionsRoot.resources.getResourceName(R.id.dialpad_asterisk_holder))

    U1_2.i(R.id.dialpad_hashtag, suggestionsRoot) as TextView?
      ?: throw NullPointerException("Missing required view with ID: " + suggestionsRoot.resources.getResourceName(R.id.dialpad_hashtag))
    val hashtag: RelativeLayout = U1_2.i(R.id.dialpad_hashtag_holder, suggestionsRoot) as RelativeLayout?
      ?: throw NullPointerException("Missing required view with ID: " + suggestionsRoot.resources.getResourceName(R.id.dialpad_hashtag_holder))

    // This cast runs after the key lookups, so a missing key is reported before a wrongly typed
    // include layout.
    val suggestionsLayout = suggestionsRoot as ConstraintLayout

    // The plus key's label has the id dialpad_plus_alt, and plus is the only non-digit key that
    // also requires a letters label.
    U1_2.i(R.id.dialpad_plus_alt, suggestionsRoot) as TextView?
      ?: throw NullPointerException("Missing required view with ID: " + suggestionsRoot.resources.getResourceName(R.id.dialpad_plus_alt))
    val plus: RelativeLayout = U1_2.i(R.id.dialpad_plus_holder, suggestionsRoot) as RelativeLayout?
      ?: throw NullPointerException("Missing required view with ID: " + suggestionsRoot.resources.getResourceName(R.id.dialpad_plus_holder))
    U1_2.i(R.id.dialpad_plus_letters, suggestionsRoot) as TextView?
      ?: throw NullPointerException("Missing required view with ID: " + suggestionsRoot.resources.getResourceName(R.id.dialpad_plus_letters))

    // binding is assigned only after every lookup has succeeded, so a failed lookup leaves it
    // unchanged. DialpadViews takes the holders by position, so reordering these arguments changes
    // which holder setupView reads as one, two, and so on. The input field is looked up under
    // root, not under the include.
    binding = InputBarBinding(
      rootLayout,
      iconView,
      DialpadViews(suggestionsLayout, zero, one, two, three, four, five, six, seven, eight, nine, asterisk, hashtag, plus),
      U1_2.i(R.id.dialpad_input, root) as EditText?
        ?: throw NullPointerException("Missing required view with ID: " + root.resources.getResourceName(R.id.dialpad_input))
    )
  }


  override fun setupView(view: View, savedInstanceState: Bundle?) {
    super.setupView(view, savedInstanceState)

    binding?.let { binding ->
      binding.suggestions.run {
        // Each holder is tied to the character it sends. The ten digit keys pass true, and the
        // three symbol keys +, * and # pass false.
        bindKeyView(one, '1', true)
        bindKeyView(two, '2', true)
        bindKeyView(three, '3', true)
        bindKeyView(four, '4', true)
        bindKeyView(five, '5', true)
        bindKeyView(six, '6', true)
        bindKeyView(seven, '7', true)
        bindKeyView(eight, '8', true)
        bindKeyView(nine, '9', true)
        bindKeyView(zero, '0', true)
        bindKeyView(plus, '+', false)
        bindKeyView(asterisk, '*', false)
        bindKeyView(hashtag, '#', false)
      }
    }

    // binding!! relies on initBinding having set binding before setupView runs. The color is
    // resolved from the bg_item_color theme attribute against the binding's root view.
    presenter?.setItemColor(
      ThemeAttrResolver.resolve(
        R.attr.bg_item_color,
        binding!!.root
      )
    )
    // A keypad saved on the RGB keypad screen is drawn under the twelve keys, whose own labels
    // give way; the keys still take the touches.
    Keypad.getKeypad()?.let { keypad ->
      binding!!.suggestions.run {
        // An alpha of 0 hides a holder but leaves it laid out and still able to receive touches.
        // The plus holder is not in this list, so it keeps its normal look on top of the RGB
        // keypad.
        listOf(one, two, three, four, five, six, seven, eight, nine, asterisk, zero, hashtag).forEach { it.alpha = 0f }
        // The RGBKeyPadView is made visible only on this path, so when no keypad is saved it keeps
        // whatever visibility the layout gives it.
        val keys = root.findViewById<RGBKeyPadView>(R.id.rgbRender).apply { visibility = View.VISIBLE }
        // Stored so that onResume and onPause can drive it. When getKeypad() returns null,
        // rgbRenderer stays null.
        rgbRenderer = KeypadRenderer.of(keys, keypad)
      }
    }
  }

  /** Animates the RGB keypad, if one is drawn, while the keypad is on screen. */
  var rgbRenderer: KeypadRenderer? = null

  override fun onResume() {
    super.onResume()
    // Does nothing when rgbRenderer is null, which is the case when no keypad was saved.
    rgbRenderer?.resume()
  }

  override fun onPause() {
    super.onPause()
    // Pausing together with the fragment stops the renderer while the keypad is not in the resumed
    // state.
    rgbRenderer?.pause()
  }

  /**
   * The close icon from dialpad_close serves as the backspace view. The result is null until
   * initBinding has set binding.
   */
  override fun getBackspaceView() = binding?.icon

  override fun getInputField() = binding?.input

  override fun setInputText(input: String) {
    // Replaces the whole text of the field, unlike sendKey, which sends a single key. Nothing
    // happens while binding is null.
    binding?.input?.setText(input)
  }

  override fun sendKey(key: Char, view: View) {
    // The character is mapped to a key code and dispatched through the EditText, so the field
    // handles it through its own key handling rather than by a direct text change. The key is
    // dropped while binding is null.
    binding?.input?.dispatchKeyEvent(createKeyEvent(keyCodeFor(key)))
  }
}
