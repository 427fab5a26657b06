package app.contact.holder;

import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Application;
import android.content.ContentResolver;
import android.content.ContentUris;
import android.content.ContentValues;
import android.os.Looper;
import android.provider.ContactsContract.CommonDataKinds.Phone;
import android.provider.ContactsContract.CommonDataKinds.StructuredName;
import android.provider.ContactsContract.Data;
import android.provider.ContactsContract.RawContacts;
import androidx.recyclerview.widget.RecyclerView;
import com.android.providers.contacts.ContactsProvider2;
import com.rendanex.model.Contact;
import com.rendanex.myphotodialer.dialcolor.R;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;

/** For the tests with phone contacts: contacts in the provider, and the contact picker's rows once they are loaded. */
public final class PickerContacts {
    /** Registers the contacts provider with one contact and grants the contact permissions. */
    public static void addOne() {
        Application app = RuntimeEnvironment.getApplication();
        // One provider serves both authorities, split at the semicolon.
        Robolectric.setupContentProvider(ContactsProvider2.class, "com.android.contacts;call_log");
        shadowOf(app).grantPermissions(Manifest.permission.READ_CONTACTS, Manifest.permission.WRITE_CONTACTS);
        add("Alice", "Example", "555-1234", false);
    }

    /** Adds a contact (its name and one mobile number) to the registered contacts provider. */
    public static void add(String given, String family, String number, boolean starred) {
        ContentResolver resolver = RuntimeEnvironment.getApplication().getContentResolver();
        ContentValues raw = new ContentValues();
        // 1 or 0 in the raw contact's starred column.
        raw.put("starred", starred ? 1 : 0);
        // The new raw contact's id links the name and phone rows below. If the insert is refused,
        // the URI is null and this throws.
        long rawId = ContentUris.parseId(resolver.insert(RawContacts.CONTENT_URI, raw));
        ContentValues name = new ContentValues();
        name.put(Data.RAW_CONTACT_ID, rawId);
        name.put(Data.MIMETYPE, StructuredName.CONTENT_ITEM_TYPE);
        // Given and family name joined by one space, e.g. "A" and "B" give "A B".
        name.put(StructuredName.DISPLAY_NAME, given + " " + family);
        name.put(StructuredName.GIVEN_NAME, given);
        name.put(StructuredName.FAMILY_NAME, family);
        resolver.insert(Data.CONTENT_URI, name);
        ContentValues phone = new ContentValues();
        phone.put(Data.RAW_CONTACT_ID, rawId);
        phone.put(Data.MIMETYPE, Phone.CONTENT_ITEM_TYPE);
        phone.put(Phone.NUMBER, number);
        phone.put(Phone.TYPE, Phone.TYPE_MOBILE);
        resolver.insert(Data.CONTENT_URI, phone);
    }

    /** Waits until the picker shows its one row, and returns that row's contact. */
    public static Contact shown(ContactPickerBase picker) throws InterruptedException {
        RecyclerView list = picker.findViewById(R.id.recyclerView);
        // Up to 200 polls at 10 ms, about 2 s, idling the main looper so the background load can
        // post its rows.
        for (int i = 0; i < 200 && list.getChildCount() == 0; i++) {
            Thread.sleep(10);
            shadowOf(Looper.getMainLooper()).idle();
        }
        // More than one row fails as well as none.
        assertTrue(list.getChildCount() == 1);
        return (Contact) picker.selectedItems.get(0);
    }

    /** Taps the picker's one row. */
    public static void tap(ContactPickerBase picker) {
        ((RecyclerView) picker.findViewById(R.id.recyclerView)).getChildAt(0).performClick();
    }
}
