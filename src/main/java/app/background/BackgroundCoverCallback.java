/*
 * Reacts to a Glide image load for the background list screen. A successful load sends a result
 * flag to the caller and closes the screen, and a failed load offers a dialog for setting a
 * contact cover. Both paths do nothing once the activity is finishing.
 */
package app.background;

import android.app.Activity;
import android.content.Intent;
import android.graphics.drawable.Drawable;

import com.rendanex.myphotodialer.dialcolor.R;
import com.rendanex.ui.bg.BackgroundListActivity;

import app.base2.DialogBuilder;

import com.bumptech.glide.request.target.CustomTarget;
import com.bumptech.glide.request.transition.Transition;

public final class BackgroundCoverCallback extends CustomTarget<Drawable> {

    public final BackgroundListActivity activity;

    public BackgroundCoverCallback(BackgroundListActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onLoadFailed(Drawable errorDrawable) {
        BackgroundListActivity activity = this.activity;
        if (!activity.isFinishing()) {
            // The positive button starts the contact cover upload through ContactUploadListener;
            // cancel just dismisses the dialog.
            DialogBuilder builder = new DialogBuilder(activity);
            builder.setMessage(R.string.msg_contact_cover_not_found);
            builder.setPositiveButton(R.string.btn_set_contact_cover, new ContactUploadListener(activity));
            builder.setNegativeButton(android.R.string.cancel, null);
            builder.create().show();
        }
    }

    /**
     * The drawable is never stored, so clearing the load has nothing to release.
     */
    @Override
    public void onLoadCleared(Drawable placeholderDrawable) {
    }

    @Override
    public void onResourceReady(Drawable result, Transition<? super Drawable> transition) {
        Activity context = this.activity;
        if (!context.isFinishing()) {
            // Only the arg_rest flag goes back to the caller; the loaded drawable is not passed.
            Intent resultData = new Intent();
            resultData.putExtra("arg_rest", true);
            context.setResult(-1, resultData);
            context.finish();
        }
    }
}
