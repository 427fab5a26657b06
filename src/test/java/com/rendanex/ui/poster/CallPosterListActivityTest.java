package com.rendanex.ui.poster;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Activity;
import android.app.Application;
import android.content.ContentResolver;
import android.content.ContentUris;
import android.content.ContentValues;
import android.content.Intent;
import android.os.Looper;
import android.provider.ContactsContract.CommonDataKinds.Phone;
import android.provider.ContactsContract.CommonDataKinds.StructuredName;
import android.provider.ContactsContract.Data;
import android.provider.ContactsContract.RawContacts;
import android.view.View;
import androidx.recyclerview.widget.RecyclerView;
import com.android.providers.contacts.ContactsProvider2;
import com.orm.SugarContext;
import com.rendanex.model.CallPoster;
import com.rendanex.ui.caller.CallerPreviewActivity;
import java.util.function.BooleanSupplier;
import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

/** Job 33: the caller-theme list shows the unknown-number row and the contacts, and opens a poster's preview. */
@RunWith(RobolectricTestRunner.class)
public class CallPosterListActivityTest {
    private Application app;

    @Before
    public void setUp() {
        app = RuntimeEnvironment.getApplication();
        SugarContext.init(app);
        Robolectric.setupContentProvider(ContactsProvider2.class, "com.android.contacts;call_log");
        shadowOf(app).grantPermissions(Manifest.permission.READ_CONTACTS, Manifest.permission.WRITE_CONTACTS);
    }

    @After
    public void tearDown() {
        SugarContext.terminate();
    }

    private static ContentValues starred() {
        ContentValues raw = new ContentValues();
        raw.put("starred", 0);
        return raw;
    }

    private void addContact(String name, String number) {
        ContentResolver resolver = app.getContentResolver();
        long rawId = ContentUris.parseId(resolver.insert(RawContacts.CONTENT_URI, starred()));
        ContentValues row = new ContentValues();
        row.put(Data.RAW_CONTACT_ID, rawId);
        row.put(Data.MIMETYPE, StructuredName.CONTENT_ITEM_TYPE);
        row.put(StructuredName.DISPLAY_NAME, name);
        resolver.insert(Data.CONTENT_URI, row);
        row = new ContentValues();
        row.put(Data.RAW_CONTACT_ID, rawId);
        row.put(Data.MIMETYPE, Phone.CONTENT_ITEM_TYPE);
        row.put(Phone.NUMBER, number);
        resolver.insert(Data.CONTENT_URI, row);
    }

    private static void waitFor(BooleanSupplier condition) {
        for (int i = 0; i < 300 && !condition.getAsBoolean(); i++) {
            shadowOf(Looper.getMainLooper()).idle();
            try {
                Thread.sleep(10);
            } catch (InterruptedException e) {
                throw new RuntimeException(e);
            }
        }
        assertTrue(condition.getAsBoolean());
    }

    @Test
    public void listsUnknownThenContactsAndAppliesThePreviewResult() {
        addContact("Zoe Adams", "555-0101");
        CallPosterListActivity activity = Robolectric.buildActivity(CallPosterListActivity.class).setup().visible().get();
        waitFor(() -> activity.getPosters().size() == 2);
        assertEquals(CallPoster.Companion.getUNKNOWN_ID(), activity.getPosters().get(0).getContactId());
        CallPoster zoe = activity.getPosters().get(1);
        assertEquals("Zoe Adams", zoe.getName());

        RecyclerView list = activity.binding.recyclerView;
        list.measure(View.MeasureSpec.makeMeasureSpec(480, View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(4000, View.MeasureSpec.EXACTLY));
        list.layout(0, 0, 480, 4000);
        list.findViewHolderForAdapterPosition(1).itemView.performClick();
        waitFor(() -> shadowOf(activity).peekNextStartedActivityForResult() != null);
        Intent preview = shadowOf(activity).getNextStartedActivityForResult().intent;
        assertEquals(CallerPreviewActivity.class.getName(), preview.getComponent().getClassName());
        assertEquals("Zoe Adams", ((CallPoster) preview.getParcelableExtra("arg_contact")).getName());

        // The preview saved a poster for this contact and answers "current": the row takes its style.
        CallPoster.Companion.applyPosterForContact(zoe.getContactId(), "/style/zoe.png", "thumb", 1);
        shadowOf(activity).receiveResult(preview, Activity.RESULT_OK, new Intent().putExtra("arg_current", true));
        assertEquals("/style/zoe.png", activity.getPosters().get(1).getBgPath());
        assertEquals(1, activity.getPosters().get(1).getBgType());
    }
}
