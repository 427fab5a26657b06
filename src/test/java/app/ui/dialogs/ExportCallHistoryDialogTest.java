package app.ui.dialogs;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;
import androidx.appcompat.app.AlertDialog;
import java.util.ArrayList;
import java.util.List;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.priroto.phone.activities.SimpleActivity;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;

/** Exporting the call history (job 22): the dialog hands on "<name>.json"; an empty name keeps it open. */
@RunWith(RobolectricTestRunner.class)
public class ExportCallHistoryDialogTest {
    @Test
    public void okHandsOnTheJsonFileName() {
        SimpleActivity activity = Robolectric.buildActivity(SimpleActivity.class).setup().get();
        List<String> exported = new ArrayList<>();
        ExportCallHistoryDialog export = new ExportCallHistoryDialog(activity, exported::add);
        shadowOf(Looper.getMainLooper()).idle();
        AlertDialog dialog = (AlertDialog) ShadowDialog.getLatestDialog();
        assertTrue(export.binding.filename.getText().toString().startsWith("call_history_"));

        export.binding.filename.setText(" ");
        dialog.getButton(AlertDialog.BUTTON_POSITIVE).performClick();
        assertTrue(exported.isEmpty());
        assertTrue(dialog.isShowing());

        export.binding.filename.setText("calls");
        dialog.getButton(AlertDialog.BUTTON_POSITIVE).performClick();
        assertEquals(List.of("calls.json"), exported);
        assertTrue(!dialog.isShowing());
    }
}
