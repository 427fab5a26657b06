package org.priroto.commons.views

import android.content.Context
import android.graphics.Color
import android.util.AttributeSet
import android.view.View
import android.widget.LinearLayout
import android.widget.TextView
import app.async.DispatchRunnable
import app.lock.ConfirmState
import app.security.ResultNotifier
import app.security.ResultSource
import com.andrognito.patternlockview.PatternLockView
import com.rendanex.myphotodialer.dialcolor.R

/**
 * The pattern tab of the security dialog: the hash the drawn pattern must match (empty: none set
 * yet, so the pattern is drawn twice) and the hash of the pattern drawn so far. A match goes to
 * [hashListener] through ResultNotifier mode 0; a wrong pattern shows in red, then the pattern is
 * cleared (DispatchRunnable kind 19) and the prompt text comes back (ResultNotifier's other mode).
 */
class PatternTab @JvmOverloads constructor(context: Context, attrs: AttributeSet? = null) :
    ResultSource(context, attrs) {
    class Binding(@JvmField val patternLockView: View, @JvmField val title: TextView)

    val binding: Binding by lazy {
        val title = TextView(context).apply { setText(defaultTextRes) }
        val lock = PatternLockView(context).apply { layoutParams = LinearLayout.LayoutParams(MATCH, PATTERN_SIZE) }
        addView(LinearLayout(context).apply { orientation = LinearLayout.VERTICAL; addView(title); addView(lock) })
        lock.onComplete = { onPatternDrawn(it) }
        Binding(lock, title)
    }

    var requiredHash = ""
    private var drawnHash = ""
    override val computedHash get() = drawnHash
    override val protectionType = 0
    override val defaultTextRes = R.string.insert_pattern

    init {
        // The binding is touched here so the views exist and onComplete is wired before the first
        // draw.
        binding
    }

    fun setComputedHash(hash: String) {
        drawnHash = hash
    }

    override fun showResult(color: Int, message: String) {
        binding.title.setTextColor(color)
        binding.title.text = message
    }

    private fun onPatternDrawn(pattern: List<Int>) {
        // The points are joined with no separator, so [0, 1, 2] hashes "012".
        val hash = ConfirmState.sha1(pattern.joinToString(""))
        // With no required hash and nothing drawn yet, this is the first draw of a new pattern; it
        // is kept and must be drawn again.
        if (requiredHash.isEmpty() && drawnHash.isEmpty()) {
            drawnHash = hash
            (binding.patternLockView as PatternLockView).h()
            binding.title.setText(R.string.repeat_pattern)
        } else if (hash == requiredHash || requiredHash.isEmpty() && hash == drawnHash) {
            drawnHash = hash
            post(ResultNotifier(this, 0))
        } else {
            showResult(Color.RED, context.getString(R.string.wrong_pattern))
            // Both fire after the same 1000 ms, which clears the pattern and restores the prompt
            // text together.
            postDelayed(DispatchRunnable(19, this), ERROR_DELAY)
            postDelayed(ResultNotifier(this, 1), ERROR_DELAY)
        }
    }

    private companion object {
        const val MATCH = LinearLayout.LayoutParams.MATCH_PARENT
        const val PATTERN_SIZE = 720
        const val ERROR_DELAY = 1000L
    }
}
