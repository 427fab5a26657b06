/*
 * Robolectric tests of the blocked-numbers screen. One test seeds the blocked-number provider and
 * drives selection and deletion through Compose semantics actions. The other answers the screen's
 * content request with a text file and checks what gets imported. Results are checked on screen
 * with ComposeNodes.find and in storage through ManageBlockedNumbersActivity.readBlockedNumbers,
 * which numbers() maps to plain strings in the order returned.
 */
package org.priroto.commons.activities;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.priroto.commons.activities.ComposeNodes.click;
import static org.priroto.commons.activities.ComposeNodes.find;
import static org.priroto.commons.activities.ComposeNodes.longClick;
import static org.priroto.commons.activities.ComposeNodes.waitUntil;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Application;
import android.content.ContentValues;
import android.content.Intent;
import android.net.Uri;
import android.provider.BlockedNumberContract;
import android.provider.BlockedNumberContract.BlockedNumbers;
import android.telecom.TelecomManager;
import com.android.providers.blockednumber.BlockedNumberProvider;
import com.rendanex.myphotodialer.dialcolor.R;
import java.io.File;
import java.nio.file.Files;
import java.util.ArrayList;
import java.util.List;
import model.ItemKey;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.priroto.phone.activities.SettingsActivityTest;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

@RunWith(RobolectricTestRunner.class)
public class ManageBlockedNumbersActivityTest {
    private final Application app = RuntimeEnvironment.getApplication();

    @Before
    public void setUp() {
        ComposeNodes.stopInfiniteAnimations();
        // Registers the provider so the inserts in block() and the screen's queries reach the same
        // store.
        Robolectric.setupContentProvider(BlockedNumberProvider.class, BlockedNumberContract.AUTHORITY);
    }

    /** The list shows the blocked numbers; long press, range and tap select; delete removes them. */
    @Test
    public void selectsAndDeletesBlockedNumbers() throws Exception {
        block("111", "222", "333");
        SettingsActivityTest.openFromSettings(R.id.settings_manage_blocked_numbers, ManageBlockedNumbersActivity.class);
        // The list loads asynchronously; the last number showing means all three rows are there.
        waitUntil(() -> find("333") != null);

        longClick("111");                 // starts the selection
        longClick("333");                 // selects the range 111..333
        // The counter shows the selected count over the total, so after the range selection all
        // three are selected.
        assertNotNull(find("3 / 3"));
        click("222");                     // unselects 222
        assertNotNull(find("2 / 3"));
        click("Delete");

        // Deletion completes asynchronously; the removed row disappearing marks the point where
        // storage can be read.
        waitUntil(() -> find("111") == null);
        assertEquals(List.of("222"), numbers());
        assertNotNull(find("222"));
        assertNull(find("333"));
    }

    /** Import picks a text file and blocks each phone number in it. */
    @Test
    public void importsBlockedNumbersFromTextFile() throws Exception {
        shadowOf(app.getSystemService(TelecomManager.class)).setDefaultDialerPackage(app.getPackageName());
        Activity activity = SettingsActivityTest.openFromSettings(R.id.settings_manage_blocked_numbers, ManageBlockedNumbersActivity.class);
        // The empty-list text appears once loading finishes with nothing stored.
        waitUntil(() -> find("You have not blocked anyone.") != null);

        click("More options");
        click("Import blocked numbers");
        Intent pick = shadowOf(activity).getNextStartedActivityForResult().intent;
        assertEquals(Intent.ACTION_GET_CONTENT, pick.getAction());
        assertEquals("text/plain", pick.getType());

        File file = File.createTempFile("blocked", ".txt");
        // The expected result shows the parsing: the line without digits adds nothing, and "555,
        // 666" yields two numbers, giving 444, 555 and 666 in that order.
        Files.writeString(file.toPath(), "444\nhello world!\n555, 666\n");
        shadowOf(activity).receiveResult(pick, Activity.RESULT_OK, new Intent().setData(Uri.fromFile(file)));

        waitUntil(() -> find("666") != null);
        assertEquals(List.of("444", "555", "666"), numbers());
    }

    /**
     * Inserts go straight to the provider before any screen is open, one row per number.
     */
    private void block(String... numbers) {
        for (String number : numbers) {
            ContentValues values = new ContentValues();
            values.put(BlockedNumbers.COLUMN_ORIGINAL_NUMBER, number);
            app.getContentResolver().insert(BlockedNumbers.CONTENT_URI, values);
        }
    }

    private List<String> numbers() {
        List<String> numbers = new ArrayList<>();
        for (ItemKey item : ManageBlockedNumbersActivity.readBlockedNumbers(app)) numbers.add(item.number);
        return numbers;
    }
}
