package org.priroto.commons.views

import android.content.Context
import android.util.AttributeSet
import android.view.View
import android.widget.RelativeLayout
import com.andrognito.patternlockview.PatternLockView

/**
 * The pattern tab of the security dialog: the hash the drawn pattern must match (empty: none set
 * yet) and the hash of the pattern drawn so far.
 */
class PatternTab @JvmOverloads constructor(context: Context, attrs: AttributeSet? = null) :
    RelativeLayout(context, attrs) {
    class Binding(@JvmField val patternLockView: View)

    val binding: Binding by lazy {
        Binding(getChildAt(0) as? PatternLockView ?: PatternLockView(context).also { addView(it) })
    }

    var requiredHash = ""
    private var computedHash = ""

    fun setComputedHash(hash: String) {
        computedHash = hash
    }

    fun getComputedHash() = computedHash
}
