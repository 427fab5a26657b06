package app.background;

import android.view.View;

import com.rendanex.ui.bg.BackgroundListActivity;

import app.ads.AdLoader;
import app.base2.ClickListener;

/**
 * Click opens an image picker restricted by the request option; cancel closes the activity.
 */
public final class BackgroundActivityActions implements AdLoader, ClickListener {

    public final BackgroundListActivity activity;

    public BackgroundActivityActions(BackgroundListActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View view) {
        BackgroundListActivity activity = this.activity;
        // Limits the picker request to the media kind this option selects before launching.
        i.c_2 mediaOnly = i.c_2.a;
        h.i_2 request = new h.i_2();
        request.a = mediaOnly;
        activity.pickImageLauncher.t(request);
    }

    @Override
    public void onCancel() {
        this.activity.finish();
    }
}
