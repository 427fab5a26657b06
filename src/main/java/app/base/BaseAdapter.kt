package app.base

import android.content.Context
import android.view.LayoutInflater
import androidx.recyclerview.widget.RecyclerView

/**
 * A RecyclerView adapter that keeps its context and an inflater for it.
 */
abstract class BaseAdapter(val context: Context) : RecyclerView.Adapter<RecyclerView.ViewHolder>() {
    /**
     * The inflater is built once from the adapter's context, so inflated views take that context's
     * theme.
     */
    val inflater: LayoutInflater = LayoutInflater.from(context)
}
