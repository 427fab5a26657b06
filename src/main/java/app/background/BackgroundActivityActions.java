/*
 * Serves the background list screen as both its click listener and an AdLoader callback, holding
 * the activity it acts on.
 */
package app.background;

import android.view.View;

import androidx.activity.result.PickVisualMediaRequest;
import androidx.activity.result.contract.ActivityResultContracts;

import com.rendanex.ui.bg.BackgroundListActivity;

import app.ads.AdLoader;

/**
 * Click opens a video picker restricted by the request option; cancel closes the activity.
 */
public final class BackgroundActivityActions implements AdLoader, View.OnClickListener {

    public final BackgroundListActivity activity;

    public BackgroundActivityActions(BackgroundListActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View view) {
        BackgroundListActivity activity = this.activity;
        // The request limits the system media picker to videos; the chosen item comes back through
        // the activity's launcher, not through this class.
        PickVisualMediaRequest request = new PickVisualMediaRequest.Builder()
                .setMediaType(ActivityResultContracts.PickVisualMedia.VideoOnly.INSTANCE)
                .build();
        activity.getPickImageLauncher().launch(request);
    }

    @Override
    public void onFinish() {
        // Reached through the AdLoader interface, this callback closes the screen.
        this.activity.finish();
    }
}
