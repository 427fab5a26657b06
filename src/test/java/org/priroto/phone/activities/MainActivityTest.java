/*
 * Robolectric tests of the dialer's main screen with three pages: favourites at pager index 0,
 * recents at 1 and contacts at 2. setUp registers a contacts provider that also answers the call
 * log authority and grants both read permissions. Tests add contacts or call log rows first, then
 * open() starts the activity by its custom action and waits until all three pages have finished
 * loading. rows() forces a measure and layout of a RecyclerView so its rows exist, and the tests
 * compare the first text of each row, in order. Sort and view-type changes go through the toolbar
 * menu and its dialogs and are checked in the "Prefs" preferences.
 */
package org.priroto.phone.activities;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Application;
import android.content.ContentResolver;
import android.content.ContentUris;
import android.content.ContentValues;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.provider.CallLog;
import android.provider.ContactsContract.Contacts;
import android.view.View;
import android.widget.TextView;
import androidx.appcompat.app.AlertDialog;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import app.billing.AdConfig;
import app.contact.holder.PickerContacts;
import com.android.providers.contacts.ContactsProvider2;
import com.rendanex.myphotodialer.dialcolor.R;
import java.util.ArrayList;
import java.util.List;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.priroto.phone.fragments.ContactsFragment;
import org.priroto.phone.fragments.RecentsFragment;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowDialog;
import testing.MainLooper;

/** The dialer's main screen, opened by its ".opendialer" action, over the stand-in contacts provider. */
@RunWith(RobolectricTestRunner.class)
public class MainActivityTest {
    private Application app;
    private ContentResolver resolver;

    @Before
    public void setUp() {
        app = RuntimeEnvironment.getApplication();
        resolver = app.getContentResolver();
        // as the app's start does: the tab pages read the premium state
        AdConfig.init(app);
        // The authority string names both the contacts and the call log authorities, separated by
        // a semicolon, so addCall's inserts reach this provider too.
        Robolectric.setupContentProvider(ContactsProvider2.class, "com.android.contacts;call_log");
        shadowOf(app).grantPermissions(Manifest.permission.READ_CONTACTS, Manifest.permission.READ_CALL_LOG);
    }

    /**
     * Inserts one call log row with the given number, timestamp and call type.
     */
    private void addCall(String number, long date, int type) {
        ContentValues call = new ContentValues();
        call.put(CallLog.Calls.NUMBER, number);
        call.put(CallLog.Calls.DATE, date);
        call.put(CallLog.Calls.TYPE, type);
        resolver.insert(CallLog.Calls.CONTENT_URI, call);
    }

    private MainActivity open() {
        Intent intent = new Intent("com.rendanex.myphotodialer.dialcolor.opendialer");
        // The component comes from resolving the custom action, so the manifest must map it to an
        // activity or this line throws.
        intent.setComponent(app.getPackageManager().resolveActivity(intent, 0).getComponentInfo().getComponentName());
        // visible() attaches the window so the pages get laid out.
        MainActivity activity = Robolectric.buildActivity(MainActivity.class, intent).setup().visible().get();
        // Pages two and three are null-checked before their casts; the first page is read without
        // a check and is also a ContactsFragment.
        MainLooper.waitFor(1000, () -> activity.getThirdPage() != null && activity.getSecondPage() != null
                && ((ContactsFragment) activity.getThirdPage()).getProgress().getVisibility() == View.GONE
                && ((RecentsFragment) activity.getSecondPage()).getProgress().getVisibility() == View.GONE
                && ((ContactsFragment) activity.getFirstPage()).getProgress().getVisibility() == View.GONE);
        return activity;
    }

    /** The texts of the rows that a page's list shows, by the row's first text view. */
    private static List<String> rows(RecyclerView list) {
        // An exact 480 by 2000 pixel size is tall enough for the few rows in these tests, and a
        // RecyclerView only creates children for the area it lays out.
        list.measure(View.MeasureSpec.makeMeasureSpec(480, View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(2000, View.MeasureSpec.EXACTLY));
        list.layout(0, 0, 480, 2000);
        List<String> texts = new ArrayList<>();
        for (int i = 0; i < list.getChildCount(); i++) {
            // Each row must be a ViewGroup whose first child is a TextView, otherwise the cast
            // fails.
            texts.add(((TextView) ((android.view.ViewGroup) list.getChildAt(i)).getChildAt(0)).getText().toString());
        }
        return texts;
    }

    private static List<String> contactRows(MainActivity activity, int page) {
        // Page 0 reads favourites; any other value reads the contacts page.
        ContactsFragment fragment = (ContactsFragment) (page == 0 ? activity.getFirstPage() : activity.getThirdPage());
        // A hidden list, as when the placeholder shows instead, counts as no rows.
        return fragment.getList().getVisibility() == View.VISIBLE ? rows(fragment.getList()) : new ArrayList<>();
    }

    @Test
    public void tabBarSwitchesThePagesAndTheButtonOpensTheDialpad() {
        MainActivity activity = open();
        // The contacts tab maps to pager index 2 and the favourites tab to 0.
        activity.binding.pageIndicator.findViewById(R.id.contactPage).performClick();
        assertEquals(2, activity.binding.viewPager.getCurrentItem());
        activity.binding.pageIndicator.findViewById(R.id.favPage).performClick();
        assertEquals(0, activity.binding.viewPager.getCurrentItem());
        assertTrue(activity.binding.pageIndicator.findViewById(R.id.favPage).isSelected());
        // Moving the pager directly must also move the tab selection, from favourites to recents.
        activity.binding.viewPager.setCurrentItem(1, false);
        assertTrue(activity.binding.pageIndicator.findViewById(R.id.recentPage).isSelected());
        assertTrue(!activity.binding.pageIndicator.findViewById(R.id.favPage).isSelected());
        assertNotNull(activity.binding.mainDialpadButton.getDrawable());
        activity.binding.mainDialpadButton.performClick();
        assertEquals("org.priroto.phone.activities.DialpadActivity",
                shadowOf(activity).getNextStartedActivity().getComponent().getClassName());
    }

    @Test
    public void contactsListShowsTheProviderContactsWithTheirLetters() {
        PickerContacts.add("Zoe", "Adams", "555-0101", false);
        PickerContacts.add("Adam", "Young", "555-0102", false);
        MainActivity activity = open();
        // Ordered by first name: Adam before Zoe, even though Zoe's surname starts with A.
        assertEquals(List.of("Adam Young", "Zoe Adams"), contactRows(activity, 2));
        ContactsFragment contacts = (ContactsFragment) activity.getThirdPage();
        // One letter per group, the first letters of the sorted names.
        assertEquals(List.of("A", "Z"), contacts.getFastScroller().getIndicatorTexts());
    }

    @Test
    public void withoutContactsPermissionThePlaceholderAsksForIt() {
        shadowOf(app).denyPermissions(Manifest.permission.READ_CONTACTS);
        PickerContacts.add("Zoe", "Adams", "555-0101", true);
        MainActivity activity = open();
        ContactsFragment contacts = (ContactsFragment) activity.getThirdPage();
        // Without the permission, the list stays hidden and the placeholder offers the request.
        assertEquals(View.GONE, contacts.getList().getVisibility());
        assertEquals(app.getString(R.string.request_access), contacts.getPlaceholderAction().getText().toString());
        contacts.getPlaceholderAction().performClick();
        ShadowActivity.PermissionsRequest request = shadowOf(activity).getLastRequestedPermission();
        assertEquals(List.of(Manifest.permission.READ_CONTACTS), List.of(request.requestedPermissions));
        shadowOf(app).grantPermissions(Manifest.permission.READ_CONTACTS);
        // The result is delivered by hand, since Robolectric only records permission requests and
        // does not answer them.
        activity.onRequestPermissionsResult(request.requestCode, request.requestedPermissions,
                new int[]{PackageManager.PERMISSION_GRANTED});
        ContactsFragment favorites = (ContactsFragment) activity.getFirstPage();
        // After the grant, both the contacts and the favourites pages reload and show their lists.
        MainLooper.waitFor(1000, () -> contacts.getList().getVisibility() == View.VISIBLE
                && favorites.getList().getVisibility() == View.VISIBLE);
        assertEquals(List.of("Zoe Adams"), rows(contacts.getList()));
    }

    @Test
    public void favoritesShowOnlyStarredContacts() {
        PickerContacts.add("Zoe", "Adams", "555-0101", true);
        PickerContacts.add("Adam", "Young", "555-0102", false);
        PickerContacts.add("Bob", "Stone", "555-0103", true);
        MainActivity activity = open();
        // Only the two starred contacts appear, ordered by first name.
        assertEquals(List.of("Bob Stone", "Zoe Adams"), contactRows(activity, 0));
    }

    @Test
    public void recentsShowTheCallLogGroupedAndNamed() {
        PickerContacts.add("Zoe", "Adams", "5550101", false);
        // The missed call is the newest and comes from a number no contact has, so its row shows
        // the bare number; the two calls with 5550101 merge into one named row with a count of 2.
        addCall("5550199", 3000, CallLog.Calls.MISSED_TYPE);
        addCall("5550101", 2000, CallLog.Calls.INCOMING_TYPE);
        addCall("5550101", 1000, CallLog.Calls.OUTGOING_TYPE);
        MainActivity activity = open();
        RecentsFragment recents = (RecentsFragment) activity.getSecondPage();
        assertEquals(List.of("5550199", "Zoe Adams (2)"), rows(recents.getList()));
    }

    @Test
    public void searchFiltersTheShownPage() {
        PickerContacts.add("Zoe", "Adams", "555-0101", false);
        PickerContacts.add("Adam", "Young", "555-0102", false);
        MainActivity activity = open();
        activity.binding.viewPager.setCurrentItem(2, false);
        // Search matches the name regardless of case ("zoe") and digits inside the number ("0102"
        // from 555-0102).
        activity.binding.mainMenu.getTopToolbarSearch().setText("zoe");
        assertEquals(List.of("Zoe Adams"), contactRows(activity, 2));
        activity.binding.mainMenu.getTopToolbarSearch().setText("0102");
        assertEquals(List.of("Adam Young"), contactRows(activity, 2));
        // Closing search brings back the full list.
        activity.binding.mainMenu.closeSearch();
        assertEquals(List.of("Adam Young", "Zoe Adams"), contactRows(activity, 2));
    }

    @Test
    public void sortDialogChangesTheOrder() {
        PickerContacts.add("Zoe", "Adams", "555-0101", false);
        PickerContacts.add("Adam", "Young", "555-0102", false);
        PickerContacts.add("Bob", "Stone", "555-0103", false);
        MainActivity activity = open();
        activity.binding.viewPager.setCurrentItem(2, false);
        activity.binding.mainMenu.getTopToolbar().getMenu().performIdentifierAction(R.id.sort, 0);
        AlertDialog dialog = (AlertDialog) ShadowDialog.getLatestDialog();
        dialog.findViewById(R.id.sorting_dialog_radio_surname).performClick();
        dialog.findViewById(R.id.sort_dialog_sorting_divider).performClick();
        dialog.getButton(AlertDialog.BUTTON_POSITIVE).performClick();
        ContactsFragment contacts = (ContactsFragment) activity.getThirdPage();
        MainLooper.waitFor(1000, () -> contacts.getProgress().getVisibility() == View.GONE);
        // The expected order is by surname from Z to A: Young, Stone, Adams.
        assertEquals(List.of("Adam Young", "Bob Stone", "Zoe Adams"), contactRows(activity, 2));
        // The stored value combines the two flags 512 and 0x400, which is 1536.
        assertEquals(512 | 0x400, app.getSharedPreferences("Prefs", 0).getInt("sort_order", 0));
    }

    @Test
    public void viewTypeMenuShowsTheContactsAsAGrid() {
        MainActivity activity = open();
        activity.binding.mainMenu.getTopToolbar().getMenu().performIdentifierAction(R.id.change_view_type, 0);
        AlertDialog dialog = (AlertDialog) ShadowDialog.getLatestDialog();
        dialog.findViewById(R.id.change_view_type_dialog_radio_grid).performClick();
        dialog.getButton(AlertDialog.BUTTON_POSITIVE).performClick();
        // Passes once the contacts list's layout manager becomes a grid after the choice.
        MainLooper.waitFor(10, () -> ((ContactsFragment) activity.getThirdPage()).getList().getLayoutManager() instanceof GridLayoutManager);
    }

    @Test
    public void clickingAContactOpensIt() {
        PickerContacts.add("Zoe", "Adams", "555-0101", false);
        MainActivity activity = open();
        ContactsFragment contacts = (ContactsFragment) activity.getThirdPage();
        // Laying the list out creates the row view that is clicked next.
        rows(contacts.getList());
        contacts.getList().getChildAt(0).performClick();
        Intent view = shadowOf(activity).getNextStartedActivity();
        assertEquals(Intent.ACTION_VIEW, view.getAction());
        // The opened URI is the contact's, with id 1 for the only contact added in this test.
        assertEquals(ContentUris.withAppendedId(Contacts.CONTENT_URI, 1), view.getData());
    }

    @Test
    public void favoritesCustomOrderKeepsTheSortOrderOfTheOtherPages() {
        PickerContacts.add("Zoe", "Adams", "555-0101", true);
        PickerContacts.add("Bob", "Stone", "555-0103", true);
        MainActivity activity = open();
        // Before any change, favourites are ordered by first name: Bob before Zoe.
        assertEquals(List.of("Bob Stone", "Zoe Adams"), contactRows(activity, 0));
        activity.binding.mainMenu.getTopToolbar().getMenu().performIdentifierAction(R.id.sort, 0);
        AlertDialog dialog = (AlertDialog) ShadowDialog.getLatestDialog();
        dialog.findViewById(R.id.sorting_dialog_radio_custom).performClick();
        dialog.getButton(AlertDialog.BUTTON_POSITIVE).performClick();
        ContactsFragment favorites = (ContactsFragment) activity.getFirstPage();
        MainLooper.waitFor(1000, () -> favorites.getProgress().getVisibility() == View.GONE);
        // The custom order shows the two in the order they were added, Zoe then Bob.
        assertEquals(List.of("Zoe Adams", "Bob Stone"), contactRows(activity, 0));
        assertTrue(app.getSharedPreferences("Prefs", 0).getBoolean("favorites_custom_order_selected", false));
        // Choosing the custom order for favourites writes its own flag and leaves sort_order
        // unset, so the other pages keep their ordering.
        assertTrue(!app.getSharedPreferences("Prefs", 0).contains("sort_order"));
    }
}
