/*
 * Menu handler that sets when the call speaker is active. The chosen item's title is always copied
 * into label1. itemAnyTime stores 0 and itemScreeOff stores 1 under speaker_active_condition in
 * the SharedPreferences held by TaggedHolder; any other item changes only the label.
 */
package app.callspeaker;

import android.content.SharedPreferences;
import android.view.MenuItem;
import android.widget.PopupMenu;

import app.tags.TaggedHolder;
import logging.Log2;

import com.rendanex.myphotodialer.dialcolor.R;
import com.rendanex.ui.calller.CallSpeakerActivity;

import ui.binding.EditorScreenBinding;

public final class SpeakerMenuListener
        implements PopupMenu.OnMenuItemClickListener {
    public final CallSpeakerActivity activity;

    public SpeakerMenuListener(CallSpeakerActivity activity) {
        this.activity = activity;
    }

    public final boolean onMenuItemClick(MenuItem item) {
        int tagIndex = CallSpeakerActivity.TAG_INDEX;
        ((EditorScreenBinding) this.activity.getBinding()).label1.setText(item.getTitle());
        int itemId = item.getItemId();
        if (itemId == R.id.itemAnyTime) {
            SharedPreferences preferences = (SharedPreferences) TaggedHolder.getInstance().value;
            Log2.putInt(preferences, "speaker_active_condition", 0);
        } else if (itemId == R.id.itemScreeOff) {
            SharedPreferences preferences = (SharedPreferences) TaggedHolder.getInstance().value;
            Log2.putInt(preferences, "speaker_active_condition", 1);
        }
        // Returning true marks every click as handled, including clicks on items that store
        // nothing.
        return true;
    }
}
