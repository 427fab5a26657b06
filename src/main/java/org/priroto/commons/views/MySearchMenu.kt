/*
 * Lays out a single-line search field that takes the spare width beside a toolbar sized to its
 * content. The first non-empty text opens the search, and from then on every change, even back to
 * empty, goes to onSearchTextChangedListener. closeSearch resets the flag before clearing the
 * field, so that clear is not reported, then drops focus and calls onSearchClosedListener.
 */
package org.priroto.commons.views

import android.content.Context
import android.text.Editable
import android.text.TextWatcher
import android.util.AttributeSet
import android.view.Gravity
import android.widget.EditText
import android.widget.LinearLayout
import com.google.android.material.appbar.MaterialToolbar
import com.rendanex.myphotodialer.dialcolor.R

/**
 * The top bar of the dialer: a search field and a toolbar for the menu. Typing opens the search and
 * reports each text; closeSearch clears it.
 */
class MySearchMenu @JvmOverloads constructor(context: Context, attrs: AttributeSet? = null) :
    LinearLayout(context, attrs) {
    /**
     * Set by the first non-empty text and reset only by closeSearch.
     */
    var isSearchOpen = false
    var useArrowIcon = false
    var onNavigateBackClickListener: (() -> Unit)? = null
    var onSearchTextChangedListener: ((String) -> Unit)? = null
    var onSearchClosedListener: (() -> Unit)? = null

    val topToolbarSearch = EditText(context).apply {
        id = R.id.top_toolbar_search
        hint = context.getString(R.string.search)
        maxLines = 1
        isSingleLine = true
    }
    val topToolbar = MaterialToolbar(context).apply { id = R.id.top_toolbar }

    init {
        orientation = HORIZONTAL
        gravity = Gravity.CENTER_VERTICAL
        addView(topToolbarSearch, LayoutParams(0, LayoutParams.WRAP_CONTENT, 1f))
        addView(topToolbar, LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT))
        topToolbarSearch.addTextChangedListener(object : TextWatcher {
            override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {}
            override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {}
            override fun afterTextChanged(s: Editable?) {
                // Empty text while closed is ignored, but once the search is open, deleting back
                // to empty still reports "", so listeners see the cleared query.
                if (isSearchOpen || !s.isNullOrEmpty()) {
                    isSearchOpen = true
                    onSearchTextChangedListener?.invoke(s.toString())
                }
            }
        })
    }

    fun closeSearch() {
        isSearchOpen = false
        topToolbarSearch.text?.clear()
        topToolbarSearch.clearFocus()
        onSearchClosedListener?.invoke()
    }

    /**
     * Returns "" when the field is empty.
     */
    fun getCurrentQuery() = topToolbarSearch.text.toString()
}
