/*
 * Holds one CallerPreviewActivity, fixed at construction; ApplyStyleDialog keeps one in
 * previewHolder.
 */
package app.preview2;

import com.rendanex.ui.caller.CallerPreviewActivity;

public final class CallerPreviewHolder {
    public final CallerPreviewActivity activity;

    public CallerPreviewHolder(CallerPreviewActivity callerPreviewActivity) {
        activity = callerPreviewActivity;
    }
}
