package app.base;

import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

/**
 * Base of the app's list row holders: a RecyclerView holder of one item view.
 */
public class BaseViewHolder extends RecyclerView.ViewHolder {
    /**
     * Adds nothing to RecyclerView's holder; subclasses keep their row's views here.
     */
    public BaseViewHolder(View itemView) {
        super(itemView);
    }
}
