// Stand-in for the bubble item of the io.ak1 BubbleTabBar library (not served by any registry): a
// labelled tab whose selected state its background shows.
package io.ak1

import android.content.Context
import android.util.AttributeSet
import androidx.appcompat.widget.AppCompatTextView

class TabBubble @JvmOverloads constructor(context: Context, attrs: AttributeSet? = null) :
    AppCompatTextView(context, attrs)
