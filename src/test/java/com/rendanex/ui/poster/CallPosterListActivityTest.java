/*
 * Puts one contact into an in-process contacts provider and opens CallPosterListActivity. The list
 * must hold the unknown-number entry first, then the contact under its full name. A click on the
 * contact row starts CallerPreviewActivity for a result, with the poster in arg_contact. An OK
 * result with arg_current set makes the row take the poster stored for that contact.
 */
package com.rendanex.ui.poster;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Activity;
import android.app.Application;
import android.content.Intent;
import android.view.View;
import androidx.recyclerview.widget.RecyclerView;
import app.contact.holder.PickerContacts;
import com.android.providers.contacts.ContactsProvider2;
import com.orm.SugarContext;
import com.rendanex.model.CallPoster;
import com.rendanex.ui.caller.CallerPreviewActivity;
import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import testing.MainLooper;

/** The caller-theme list shows the unknown-number row and the contacts, and opens a poster's preview. */
@RunWith(RobolectricTestRunner.class)
public class CallPosterListActivityTest {
    private Application app;

    @Before
    public void setUp() {
        app = RuntimeEnvironment.getApplication();
        SugarContext.init(app);
        // ContactsProvider2 answers the contacts and call_log authorities in-process, and the
        // granted permissions let the app read and write them.
        Robolectric.setupContentProvider(ContactsProvider2.class, "com.android.contacts;call_log");
        shadowOf(app).grantPermissions(Manifest.permission.READ_CONTACTS, Manifest.permission.WRITE_CONTACTS);
    }

    @After
    public void tearDown() {
        SugarContext.terminate();
    }

    @Test
    public void listsUnknownThenContactsAndAppliesThePreviewResult() {
        PickerContacts.add("Zoe", "Adams", "555-0101", false);
        CallPosterListActivity activity = Robolectric.buildActivity(CallPosterListActivity.class).setup().visible().get();
        // The list fills after setup, so the test waits until it holds two posters: the
        // unknown-number entry and the one added contact.
        MainLooper.waitFor(300, () -> activity.getPosters().size() == 2);
        assertEquals(CallPoster.Companion.getUNKNOWN_ID(), activity.getPosters().get(0).getContactId());
        CallPoster zoe = activity.getPosters().get(1);
        assertEquals("Zoe Adams", zoe.getName());

        RecyclerView list = activity.binding.recyclerView;
        // Measured and laid out by hand so row 1 has a view holder to click. The 4000 height
        // leaves room for both rows.
        list.measure(View.MeasureSpec.makeMeasureSpec(480, View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(4000, View.MeasureSpec.EXACTLY));
        list.layout(0, 0, 480, 4000);
        list.findViewHolderForAdapterPosition(1).itemView.performClick();
        // The row click does not start the preview immediately, so the test waits until a
        // started-for-result intent is waiting.
        MainLooper.waitFor(300, () -> shadowOf(activity).peekNextStartedActivityForResult() != null);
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
