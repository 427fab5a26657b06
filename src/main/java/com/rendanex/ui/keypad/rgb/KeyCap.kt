/*
 * Compound key view that inflates its number and message labels into a centered vertical layout
 * and fills them from XML attributes at construction.
 */
package com.rendanex.ui.keypad.rgb

import android.content.Context
import android.util.AttributeSet
import android.view.Gravity
import android.view.LayoutInflater
import android.widget.LinearLayout
import android.widget.TextView
import com.rendanex.myphotodialer.dialcolor.R
import com.rendanex.myphotodialer.dialcolor.R.styleable as StyleableAttrs

class KeyCap(
  context: Context,
  attrs: AttributeSet?
) : LinearLayout(context, attrs) {

  var numberText: String? = null
  var messageText: String? = null

  init {
    orientation = VERTICAL
    gravity = Gravity.CENTER
    val tvNumber: TextView
    val tvMessage: TextView
    LayoutInflater.from(context).inflate(R.layout.view_key_cap, this, true).also {
      tvNumber = it.findViewById(R.id.tvNumber)
      tvMessage = it.findViewById(R.id.tvMsg)
    }

    if (attrs != null) {
      context.obtainStyledAttributes(attrs, StyleableAttrs.KeyCap).apply {
        // Index 2 holds the number text and index 1 the message text; hasValueOrEmpty is also true
        // for an attribute set to empty, so the emptiness checks below decide whether a label
        // changes.
        if (hasValueOrEmpty(2)) {
          numberText = getString(2)
        }
        if (hasValueOrEmpty(0)) {
          getDrawable(0)
        }
        if (hasValueOrEmpty(1)) {
          messageText = getString(1)
        }
      }.recycle()
    }
    // Text is copied only here, so assigning numberText or messageText later does not update the
    // labels.
    if (!numberText.isNullOrEmpty()) {
      tvNumber.text = numberText
    }
    if (!messageText.isNullOrEmpty()) {
      tvMessage.text = messageText
    }
  }
}
