/*
 * Robolectric tests of pinning a home-screen shortcut from a contact's long-press menu. addZoe
 * registers the contacts provider with one starred contact and grants the needed permissions. open
 * starts the dialer's main activity through its open-dialer action and waits until both the first
 * and the third page list that one contact. createShortcut then lays out a page's list,
 * long-presses its first row and taps the first menu entry. The first test checks the pinned label
 * and call intent, and that a refused call permission swaps the pin for a dial intent. The second
 * checks which of two numbers the shortcut carries.
 */
package app.adapters;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Application;
import android.content.ContentValues;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.content.pm.ShortcutInfo;
import android.content.pm.ShortcutManager;
import android.provider.ContactsContract.CommonDataKinds.Phone;
import android.provider.ContactsContract.Data;
import android.view.View;
import androidx.appcompat.app.AlertDialog;
import androidx.recyclerview.widget.RecyclerView;
import app.billing.AdConfig;
import app.contact.holder.PickerContacts;
import com.android.providers.contacts.ContactsProvider2;
import java.util.List;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.priroto.phone.activities.MainActivity;
import org.priroto.phone.fragments.ContactsFragment;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;
import testing.MainLooper;

/** A long press on a contact offers its home-screen shortcut, which calls the contact (or dials it without the call permission). */
@RunWith(RobolectricTestRunner.class)
public class ShortcutManagerHelperTest {
    /** Long-presses the page's one contact and taps "Create shortcut". */
    private static void createShortcut(ContactsFragment page) {
        // The list is measured and laid out by hand at 480 by 2000 pixels, so that its first row
        // exists as a child view before it is pressed.
        RecyclerView list = page.getList();
        list.measure(View.MeasureSpec.makeMeasureSpec(480, View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(2000, View.MeasureSpec.EXACTLY));
        list.layout(0, 0, 480, 2000);
        // Item 0 of the long-press dialog's list is the entry tapped, so this relies on the
        // shortcut entry coming first in that menu.
        list.getChildAt(0).performLongClick();
        ((AlertDialog) ShadowDialog.getLatestDialog()).getListView().performItemClick(null, 0, 0);
    }

    /** Registers the contacts provider with its permissions granted and adds a starred Zoe Adams (mobile 5550101). */
    private static void addZoe() {
        Application app = RuntimeEnvironment.getApplication();
        AdConfig.init(app);
        // One registration serves both the contacts and the call-log authorities, given together
        // and separated by a semicolon.
        Robolectric.setupContentProvider(ContactsProvider2.class, "com.android.contacts;call_log");
        // CALL_PHONE is granted here, so the first shortcut carries ACTION_CALL; the first test
        // later denies it to reach the dial path.
        shadowOf(app).grantPermissions(Manifest.permission.READ_CONTACTS, Manifest.permission.READ_CALL_LOG,
                Manifest.permission.CALL_PHONE);
        // The contact is starred, which is what lets open wait for it on the first page as well as
        // the third.
        PickerContacts.add("Zoe", "Adams", "5550101", true);
    }

    /** The dialer's start, once its favorites and contacts pages show Zoe. */
    private static MainActivity open() {
        Application app = RuntimeEnvironment.getApplication();
        // The activity is found by resolving the action string through the package manager, so the
        // test starts whichever activity the manifest registers for that action.
        Intent intent = new Intent("com.rendanex.myphotodialer.dialcolor.opendialer");
        intent.setComponent(app.getPackageManager().resolveActivity(intent, 0).getComponentInfo().getComponentName());
        MainActivity activity = Robolectric.buildActivity(MainActivity.class, intent).setup().visible().get();
        // Contacts load asynchronously; the wait, with a limit of 1000, ends once both pages exist
        // and each adapter holds exactly one item, the single contact added.
        MainLooper.waitFor(1000, () -> activity.getFirstPage() != null && activity.getThirdPage() != null
                && ((ContactsFragment) activity.getFirstPage()).getAdapter().getItemCount() == 1
                && ((ContactsFragment) activity.getThirdPage()).getAdapter().getItemCount() == 1);
        return activity;
    }

    @Test
    public void longPressPinsOneShortcutPerContactThatCallsOrDials() {
        Application app = RuntimeEnvironment.getApplication();
        addZoe();
        MainActivity activity = open();
        ShortcutManager manager = activity.getSystemService(ShortcutManager.class);

        createShortcut((ContactsFragment) activity.getFirstPage());
        // Pinning can finish after the click returns, so the test waits until the pinned list
        // reaches one entry before reading it.
        MainLooper.waitFor(500, () -> manager.getPinnedShortcuts().size() == 1);
        ShortcutInfo pinned = manager.getPinnedShortcuts().get(0);
        assertEquals("Zoe Adams", pinned.getShortLabel().toString());
        // With CALL_PHONE granted, the shortcut calls directly, and its data is the tel: URI of
        // the contact's mobile number.
        assertEquals(Intent.ACTION_CALL, pinned.getIntent().getAction());
        assertEquals("tel:5550101", pinned.getIntent().getDataString());

        // The same contact from the contacts tab, the call permission refused: its shortcut is replaced by one that dials.
        shadowOf(app).denyPermissions(Manifest.permission.CALL_PHONE);
        createShortcut((ContactsFragment) activity.getThirdPage());
        // With the permission denied, the app asks for it; the test waits for that request and
        // answers it with the activity's own request code, so the result is matched to the
        // request.
        MainLooper.waitFor(500, () -> shadowOf(activity).getLastRequestedPermission() != null);
        activity.onRequestPermissionsResult(shadowOf(activity).getLastRequestedPermission().requestCode,
                new String[]{Manifest.permission.CALL_PHONE}, new int[]{PackageManager.PERMISSION_DENIED});
        // There is still one pinned shortcut, so the dial version replaces the call version for
        // the same contact rather than being added beside it.
        List<ShortcutInfo> replaced = manager.getPinnedShortcuts();
        assertEquals(1, replaced.size());
        assertEquals(Intent.ACTION_DIAL, replaced.get(0).getIntent().getAction());
    }

    @Test
    public void defaultNumberIsTakenWithoutAskingOtherwiseTheNumberIsChosen() {
        addZoe();
        // A second, work number is marked IS_PRIMARY, which makes it the contact's default. Raw
        // contact id 1 relies on addZoe's raw contact getting that id in the fresh provider.
        ContentValues work = new ContentValues();
        work.put(Data.RAW_CONTACT_ID, 1);
        work.put(Data.MIMETYPE, Phone.CONTENT_ITEM_TYPE);
        work.put(Phone.NUMBER, "5550199");
        work.put(Phone.TYPE, Phone.TYPE_WORK);
        work.put(Data.IS_PRIMARY, 1);
        RuntimeEnvironment.getApplication().getContentResolver().insert(Data.CONTENT_URI, work);
        MainActivity activity = open();
        ShortcutManager manager = activity.getSystemService(ShortcutManager.class);
        ContactsFragment page = (ContactsFragment) activity.getFirstPage();

        createShortcut(page);
        MainLooper.waitFor(500, () -> manager.getPinnedShortcuts().size() == 1);
        // The default number is pinned in place of the mobile number, with no chooser shown.
        assertEquals("tel:5550199", manager.getPinnedShortcuts().get(0).getIntent().getDataString());

        // With no default number, the two numbers are offered and the chosen one is pinned.
        ContentValues noDefault = new ContentValues();
        // An update with no selection clears IS_PRIMARY on every data row, so the contact no
        // longer has a default number.
        noDefault.put(Data.IS_PRIMARY, 0);
        RuntimeEnvironment.getApplication().getContentResolver().update(Data.CONTENT_URI, noDefault, null, null);
        boolean[] reloaded = {false};
        // refreshItems takes a Kotlin function, so the Java lambda returns Unit.INSTANCE. The
        // one-element array lets the lambda set a flag that the wait then reads.
        page.refreshItems(() -> { reloaded[0] = true; return kotlin.Unit.INSTANCE; });
        MainLooper.waitFor(500, () -> reloaded[0]);
        createShortcut(page);
        // Without a default, the long-press flow ends in a second dialog listing both numbers.
        // Tapping item 0 pins the first listed number, which the final wait expects to be the
        // mobile number. The wait reads get(0), so it also relies on that pin replacing the
        // earlier one.
        AlertDialog choice = (AlertDialog) ShadowDialog.getLatestDialog();
        assertEquals(2, choice.getListView().getCount());
        choice.getListView().performItemClick(null, 0, 0);
        MainLooper.waitFor(500, () -> manager.getPinnedShortcuts().get(0).getIntent().getDataString().equals("tel:5550101"));
    }
}
