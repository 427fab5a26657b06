package org.priroto.commons.views

import android.content.Context
import androidx.recyclerview.widget.GridLayoutManager

/** The grid layout of the app's lists: spanCount columns, vertical. */
class MyGridLayoutManager(context: Context, spanCount: Int) : GridLayoutManager(context, spanCount)
