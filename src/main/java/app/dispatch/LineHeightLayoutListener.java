/*
 * One-shot layout listener that stores the label's line height times the item count in the
 * scroller's N.
 */
package app.dispatch;

import android.view.ViewTreeObserver;
import android.widget.TextView;

import com.reddit.indicatorfastscroll.FastScrollerView;

import java.util.ArrayList;

public final class LineHeightLayoutListener implements ViewTreeObserver.OnGlobalLayoutListener {
    public final FastScrollerView scroller;
    public final TextView label;
    public final ArrayList items;
    public final TextView hintView;

    public LineHeightLayoutListener(FastScrollerView fastScrollerView, TextView textView, ArrayList arrayList, TextView textView2) {
        this.scroller = fastScrollerView;
        this.label = textView;
        this.items = arrayList;
        this.hintView = textView2;
    }

    @Override
    public final void onGlobalLayout() {
        int lineHeight = this.label.getLineHeight();
        // For example, 26 items at a 40-pixel line height give 1040.
        int size = this.items.size() * lineHeight;
        FastScrollerView fastScrollerView = this.scroller;
        fastScrollerView.N = size;
        // Removed after the first call so later layouts do not recompute N; this works only if it
        // was registered on hintView's observer.
        this.hintView.getViewTreeObserver().removeOnGlobalLayoutListener(this);
    }
}
