/*
 * Drives the caller-preview screen for a contact poster under Robolectric, with the Sugar database
 * opened before and closed after each test. The background button starts the background list for a
 * result; the tests answer it with receiveResult, press apply, tick boxes in the apply dialog and
 * save, then read the saved posters back by contact id. The last test follows a picked
 * answer-button set from the picker screen into a ringing call's notification and the call screen
 * it opens. Static call state is emptied afterwards so that calls added here do not reach later
 * tests.
 */
package com.rendanex.ui.caller;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.os.Looper;
import android.widget.CheckBox;
import com.orm.SugarContext;
import android.app.KeyguardManager;
import android.app.NotificationManager;
import android.content.Context;
import android.graphics.drawable.BitmapDrawable;
import android.net.Uri;
import android.telecom.Call;
import android.telecom.ParcelableCall;
import android.widget.ImageView;
import androidx.recyclerview.widget.RecyclerView;
import app.call.CallState;
import com.rendanex.model.AnswerButton;
import com.rendanex.ui.callui.aswer.AnswerButtonActivity;
import java.util.ArrayList;
import org.priroto.phone.activities.CallActivity;
import org.priroto.phone.services.TelecomBinding;
import testing.MainLooper;
import com.rendanex.model.CallPoster;
import com.rendanex.myphotodialer.dialcolor.R;
import com.rendanex.ui.bg.BackgroundListActivity;
import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;

/** A contact's caller theme is previewed, given a picked background and applied through the apply dialog. */
@RunWith(RobolectricTestRunner.class)
public class CallerPreviewActivityTest {
    @Before
    public void openDatabase() {
        SugarContext.init(RuntimeEnvironment.getApplication());
    }

    @After
    public void closeDatabase() {
        SugarContext.terminate();
        // CallState keeps its calls, active call and callbacks in static fields, which outlive the
        // test instance.
        CallState.calls.clear();
        CallState.activeCall = null;
        CallState.callbacks.clear();
    }

    /**
     * Passes the poster as the arg_contact extra and drains the main looper so that work posted
     * during setup has run before the test clicks anything.
     */
    private CallerPreviewActivity launch(CallPoster contact) {
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), CallerPreviewActivity.class)
                .putExtra("arg_contact", contact);
        CallerPreviewActivity activity = Robolectric.buildActivity(CallerPreviewActivity.class, intent).setup().get();
        shadowOf(Looper.getMainLooper()).idle();
        return activity;
    }

    @Test
    public void pickedBackgroundIsAppliedToTheContactAndUnknownNumbers() {
        CallerPreviewActivity activity = launch(new CallPoster(7L, "Zoe", 4, "content://photo/7", "content://photo/7"));
        activity.findViewById(R.id.btnOpBackground).performClick();
        // The background list is only recorded, not started, so the test answers it itself.
        Intent pick = shadowOf(activity).getNextStartedActivityForResult().intent;
        assertEquals(BackgroundListActivity.class.getName(), pick.getComponent().getClassName());
        assertEquals(7L, pick.getLongExtra("arg_contact_id", 0));
        // Answers as the background list would after a pick: a path, a thumbnail and type code 3.
        shadowOf(activity).receiveResult(pick, Activity.RESULT_OK, new Intent()
                .putExtra("arg_result_path", "/style/wave.glsl").putExtra("arg_result_thumb", "thumb")
                .putExtra("arg_bg_type", 3));

        activity.findViewById(R.id.tvApply).performClick();
        Dialog dialog = ShadowDialog.getLatestDialog();
        ((CheckBox) dialog.findViewById(R.id.cbCurrentContact)).setChecked(true);
        ((CheckBox) dialog.findViewById(R.id.cbUnknownNumber)).setChecked(true);
        dialog.findViewById(R.id.btnSave).performClick();

        assertTrue(activity.isFinishing());
        assertEquals(Activity.RESULT_OK, shadowOf(activity).getResultCode());
        Intent result = shadowOf(activity).getResultIntent();
        assertTrue(result.getBooleanExtra("arg_current", false));
        assertTrue(result.getBooleanExtra("arg_unknown", false));
        // With a default of true, this passes only if the extra is present and false, so the
        // unticked all-contacts box must be reported explicitly.
        assertFalse(result.getBooleanExtra("arg_all", true));
        // The same background must be stored under contact 7 and under the unknown-number id, and
        // nothing under the all-contacts id.
        for (long id : new long[]{7L, CallPoster.Companion.getUNKNOWN_ID()}) {
            CallPoster saved = CallPoster.Companion.findByContactId(id);
            assertEquals("/style/wave.glsl", saved.getBgPath());
            assertEquals(3, saved.getBgType());
        }
        assertNull(CallPoster.Companion.findByContactId(CallPoster.Companion.getALL_ID()));
    }

    @Test
    public void applyingToAllContactsClearsTheirOwnPosters() {
        // Contact 9 gets its own poster first, so its removal can be observed.
        CallPoster.Companion.applyPosterForContact(9L, "/style/old.png", "", 1);
        CallerPreviewActivity activity = launch(new CallPoster(7L, "Zoe", 1, "/style/new.png", ""));
        activity.findViewById(R.id.tvApply).performClick();
        Dialog dialog = ShadowDialog.getLatestDialog();
        ((CheckBox) dialog.findViewById(R.id.cbAllContact)).setChecked(true);
        // Once all contacts is ticked, the warning row is visible.
        assertEquals(android.view.View.VISIBLE, dialog.findViewById(R.id.tvWarning).getVisibility());
        dialog.findViewById(R.id.btnSave).performClick();

        assertTrue(shadowOf(activity).getResultIntent().getBooleanExtra("arg_all", false));
        // Applying to all removes contact 9's own poster and stores the new path under the
        // all-contacts id.
        assertNull(CallPoster.Companion.findByContactId(9L));
        assertEquals("/style/new.png", CallPoster.Companion.findByContactId(CallPoster.Companion.getALL_ID()).getBgPath());
    }

    @Test
    public void resetToTheContactPhotoIsSavedWithoutTheDialog() {
        CallerPreviewActivity activity = launch(new CallPoster(7L, "Zoe", 1, "/style/old.png", ""));
        activity.findViewById(R.id.btnOpBackground).performClick();
        Intent pick = shadowOf(activity).getNextStartedActivityForResult().intent;
        // The background list answers "the contact's own photo"
        shadowOf(activity).receiveResult(pick, Activity.RESULT_OK, new Intent().putExtra("arg_rest", true));
        // After the reset answer, apply saves and finishes without showing the dialog.
        activity.findViewById(R.id.tvApply).performClick();

        assertTrue(activity.isFinishing());
        assertTrue(shadowOf(activity).getResultIntent().getBooleanExtra("arg_current", false));
        CallPoster saved = CallPoster.Companion.findByContactId(7L);
        // The saved poster gets type 4 and the contacts provider's display-photo URI built from id
        // 7.
        assertEquals(4, saved.getBgType());
        assertEquals("content://com.android.contacts/contacts/7/display_photo", saved.getBgPath());
    }

    /** Answer buttons picked from the preview are saved and shown on the next call's screen. */
    @Test
    public void pickedAnswerButtonsAreSavedAndShownOnTheNextCall() throws Exception {
        CallerPreviewActivity preview = launch(new CallPoster(7L, "Zoe", 1, "/style/old.png", ""));
        preview.findViewById(R.id.btnOpAnswerBtn).performClick();
        Intent pick = shadowOf(preview).getNextStartedActivityForResult().intent;
        // The picker is built from the exact intent the preview started, so it sees the same
        // extras.
        AnswerButtonActivity picker = Robolectric.buildActivity(AnswerButtonActivity.class, pick).setup().get();
        RecyclerView list = picker.findViewById(R.id.recyclerView);
        MainLooper.waitFor(300, () -> list.getChildCount() > 0);
        list.getChildAt(0).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        Intent picked = shadowOf(picker).getResultIntent();
        // The picker's own result code and intent are handed back to the preview, as the system
        // would do on return.
        shadowOf(preview).receiveResult(pick, shadowOf(picker).getResultCode(), picked);
        String answer = picked.getParcelableExtra("arg_answer_button", AnswerButton.class).getAnswer();
        // The preview must have stored the picked set as the current style.
        assertEquals(answer, AnswerButton.Companion.getStyle().getAnswer());

        // the next call rings; its notification opens the call screen with the saved buttons
        TelecomBinding binding = new TelecomBinding(new ArrayList<>());
        // Adding a ringing call makes the service post a notification, which is read back below
        // under id 42.
        binding.telecom.addCall(new ParcelableCall.ParcelableCallBuilder().setId("c1").setState(Call.STATE_RINGING)
                .setHandle(Uri.parse("tel:5551234")).setChildCallIds(new ArrayList<>())
                .setConferenceableCallIds(new ArrayList<>()).createParcelableCall());
        shadowOf(Looper.getMainLooper()).idle();
        NotificationManager notifications = (NotificationManager) binding.service.getSystemService(Context.NOTIFICATION_SERVICE);
        // The notification's content intent is unwrapped to the activity intent it would launch.
        Intent screen = shadowOf(shadowOf(notifications).getNotification(42).contentIntent).getSavedIntent();
        // Robolectric's keyguard shadow takes the screen's null dismiss callback only while locked
        shadowOf((KeyguardManager) binding.service.getSystemService(Context.KEYGUARD_SERVICE)).setKeyguardLocked(true);
        ImageView button = Robolectric.buildActivity(CallActivity.class, screen).setup().get().findViewById(R.id.btnAnswer);
        // Passes once the answer button shows a bitmap that was not created from the default
        // answer drawable, which means it comes from the saved set.
        MainLooper.waitFor(300, () -> button.getDrawable() instanceof BitmapDrawable
                && shadowOf(button.getDrawable()).getCreatedFromResId() != R.drawable.def_answer_button);
    }
}
