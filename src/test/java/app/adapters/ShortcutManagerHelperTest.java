package app.adapters;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Application;
import android.content.Intent;
import android.content.pm.ShortcutInfo;
import android.content.pm.ShortcutManager;
import android.os.Looper;
import entries.ContactEntry;
import java.util.ArrayList;
import java.util.List;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.priroto.phone.activities.SimpleActivity;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

/** Pinning a contact's call shortcut to the home screen (job 20). */
@RunWith(RobolectricTestRunner.class)
public class ShortcutManagerHelperTest {
    @Test
    public void pinnedShortcutCallsTheNumberUnderTheContactsName() throws InterruptedException {
        Application app = RuntimeEnvironment.getApplication();
        shadowOf(app).grantPermissions(Manifest.permission.CALL_PHONE);
        SimpleActivity activity = Robolectric.buildActivity(SimpleActivity.class).setup().get();
        ShortcutManager manager = activity.getSystemService(ShortcutManager.class);
        ContactEntry contact = new ContactEntry(7, "", "Zoe", "", "Adams", "", "", new ArrayList<>(), 0, 7, "");
        new ShortcutManagerHelper(activity, "5550101").createShortcut(contact);
        List<ShortcutInfo> pinned = manager.getPinnedShortcuts();
        for (int i = 0; i < 500 && pinned.isEmpty(); i++) {
            Thread.sleep(10);
            shadowOf(Looper.getMainLooper()).idle();
            pinned = manager.getPinnedShortcuts();
        }
        assertEquals(1, pinned.size());
        assertEquals("Zoe Adams", pinned.get(0).getShortLabel().toString());
        Intent call = pinned.get(0).getIntent();
        assertEquals(Intent.ACTION_CALL, call.getAction());
        assertEquals("tel:5550101", call.getDataString());
    }
}
