package org.priroto.commons.views

import android.content.Context
import android.os.Handler
import android.os.Looper
import android.util.AttributeSet
import androidx.recyclerview.widget.RecyclerView

/** The app's list view. */
open class MyRecyclerView @JvmOverloads constructor(context: Context, attrs: AttributeSet? = null) :
    RecyclerView(context, attrs) {
    // Auto scroll while dragging near an edge (app.async.DispatchRunnable kind 18 steps it).
    @JvmField var shouldScrollUp = false
    @JvmField var shouldScrollDown = false
    @JvmField var autoScrollStep = 0
    /**
     * This is the delay in milliseconds between auto-scroll steps; the handler runs them on the
     * main thread, where views may be touched.
     */
    @JvmField var autoScrollDelay = 25L
    @JvmField val autoScrollHandler = Handler(Looper.getMainLooper())
}
