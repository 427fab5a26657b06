/*
 * Robolectric tests of DialpadActivity. setUp installs a new TaggedHolder over the "session"
 * preferences and grants CALL_PHONE. open builds the activity through setup and drains the main
 * looper; touch and press send raw down and up events, as a finger would. The tests cover typed
 * digits and erasing, prefill from a dial intent, long-press speed dial from a JSON list in
 * preferences, an image keypad style loaded off the main thread, and a second call button bound to
 * the second registered phone account.
 */
package org.priroto.phone.activities;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Application;
import android.content.ComponentName;
import android.content.Context;
import android.content.Intent;
import android.graphics.Color;
import android.net.Uri;
import android.os.Looper;
import android.os.SystemClock;
import android.telecom.PhoneAccount;
import android.telecom.PhoneAccountHandle;
import android.telecom.TelecomManager;
import android.view.MotionEvent;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;
import app.tags.TaggedHolder;
import com.rendanex.myphotodialer.dialcolor.R;
import java.io.File;
import java.nio.file.Files;
import java.time.Duration;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

/** The dialpad: keys type the number, backspace erases, call places it; held digits use speed dial; one call button per SIM. */
@RunWith(RobolectricTestRunner.class)
public class DialpadActivityTest {
    private Application app;

    @Before
    public void setUp() {
        app = RuntimeEnvironment.getApplication();
        // The static holder is replaced before every test, so the activity reads the preferences
        // written in the current test.
        TaggedHolder.instance = new TaggedHolder(6, app.getSharedPreferences("session", 0));
        // With CALL_PHONE granted, the call buttons start an ACTION_CALL intent, which is what the
        // tests assert.
        shadowOf(app).grantPermissions(Manifest.permission.CALL_PHONE);
    }

    private DialpadActivity open(Intent intent) {
        DialpadActivity activity = Robolectric.buildActivity(DialpadActivity.class, intent).setup().get();
        // Idling runs the work that setup posted, so views such as the prefilled number are in
        // place before the test reads them.
        shadowOf(Looper.getMainLooper()).idle();
        return activity;
    }

    private static void touch(View key, int action) {
        long now = SystemClock.uptimeMillis();
        // The event has the same down and event time at point (1, 1) with no meta state; a long
        // press comes from advancing the looper between down and up, not from these times.
        key.dispatchTouchEvent(MotionEvent.obtain(now, now, action, 1, 1, 0));
    }

    /**
     * Keys are pressed by dispatching touch events rather than performClick, because typing is
     * driven by the touch stream.
     */
    private static void press(DialpadActivity activity, int holder) {
        View key = activity.findViewById(holder);
        touch(key, MotionEvent.ACTION_DOWN);
        touch(key, MotionEvent.ACTION_UP);
    }

    @Test
    public void typedNumberIsCalledAndBackspaceErases() {
        DialpadActivity activity = open(new Intent(app, DialpadActivity.class));
        press(activity, R.id.dialpad_5_holder);
        press(activity, R.id.dialpad_5_holder);
        press(activity, R.id.dialpad_1_holder);
        press(activity, R.id.dialpad_2_holder);
        // After typing 5, 5, 1, 2, one click on dialpad_close leaves "551", so it erases the last
        // digit.
        activity.findViewById(R.id.dialpad_close).performClick();
        assertEquals("551", ((EditText) activity.findViewById(R.id.dialpad_input)).getText().toString());
        // The activity's getter must match the text shown in the input field.
        assertEquals("551", activity.getDialpadText());
        activity.findViewById(R.id.dialpad_call_button).performClick();
        Intent call = shadowOf(activity).getNextStartedActivity();
        assertEquals(Intent.ACTION_CALL, call.getAction());
        assertEquals("tel:551", call.getDataString());
    }

    @Test
    public void dialIntentFillsTheNumberAndHoldingADigitCallsItsSpeedDial() {
        DialpadActivity filled = open(new Intent(Intent.ACTION_DIAL, Uri.parse("tel:5550101")));
        assertEquals("5550101", filled.getDialpadText());

        // The speed-dial list is stored as JSON, with entry id 3 holding Zoe's number 5550123,
        // before the activity is opened, so it is read on start.
        app.getSharedPreferences("session", 0).edit()
                .putString("speed_dial", "[{\"id\":3,\"number\":\"5550123\",\"displayName\":\"Zoe\"}]").apply();
        DialpadActivity activity = open(new Intent(app, DialpadActivity.class));
        View three = activity.findViewById(R.id.dialpad_3_holder);
        touch(three, MotionEvent.ACTION_DOWN);
        // Holding key 3 for one second of looper time turns it into a long press, so the call
        // placed goes to 5550123 rather than typing a 3.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1));
        touch(three, MotionEvent.ACTION_UP);
        Intent call = shadowOf(activity).getNextStartedActivity();
        assertEquals(Intent.ACTION_CALL, call.getAction());
        assertEquals("tel:5550123", call.getDataString());
    }

    @Test
    public void anImageKeypadWhoseStyleGivesNoTextColourKeepsBlackDigits() throws Exception {
        // The folder with config.svg, a plain black rectangle, is selected through keypad_type 1
        // and image_keypad_path before the activity opens.
        File style = new File(app.getFilesDir(), "keypad/kp_03");
        style.mkdirs();
        Files.write(new File(style, "config.svg").toPath(),
                "<svg xmlns=\"http://www.w3.org/2000/svg\" width=\"8\" height=\"8\"><rect width=\"8\" height=\"8\"/></svg>".getBytes());
        app.getSharedPreferences("session", 0).edit()
                .putInt("keypad_type", 1).putString("image_keypad_path", style.getPath()).apply();
        DialpadActivity activity = open(new Intent(app, DialpadActivity.class));
        // The style loads on a thread of its own and is then applied on the main thread.
        TextView key = activity.findViewById(R.id.key1);
        // The loop polls up to 500 times at 20 ms each, about 10 seconds, until key1 gains a
        // background, and drains the main looper each round so the apply step runs.
        for (int i = 0; i < 500 && key.getBackground() == null; i++) {
            Thread.sleep(20);
            shadowOf(Looper.getMainLooper()).idle();
        }
        // The style gives no text colour, so the digits must stay black.
        assertEquals(Color.BLACK, key.getCurrentTextColor());
    }

    @Test
    public void withTwoSimsTheSecondButtonCallsThroughTheSecondSim() {
        // READ_PHONE_STATE is granted only in this test, alongside the two registered accounts.
        shadowOf(app).grantPermissions(Manifest.permission.READ_PHONE_STATE);
        TelecomManager telecom = (TelecomManager) app.getSystemService(Context.TELECOM_SERVICE);
        PhoneAccountHandle second = null;
        // The loop registers accounts with ids "1" and "2", so second is left holding the handle
        // for id "2".
        for (String id : new String[]{"1", "2"}) {
            second = new PhoneAccountHandle(new ComponentName("com.android.phone", "Telephony"), id);
            telecom.registerPhoneAccount(PhoneAccount.builder(second, "SIM " + id)
                    .setCapabilities(PhoneAccount.CAPABILITY_CALL_PROVIDER).setIsEnabled(true).build());
        }
        DialpadActivity activity = open(new Intent(Intent.ACTION_DIAL, Uri.parse("tel:5550101")));
        View secondSim = activity.findViewById(R.id.dialpad_call_two_button);
        // With two enabled call providers, the second call button must be visible.
        assertEquals(View.VISIBLE, secondSim.getVisibility());
        secondSim.performClick();
        Intent call = shadowOf(activity).getNextStartedActivity();
        assertEquals("tel:5550101", call.getDataString());
        // The call intent carries the second account's handle in EXTRA_PHONE_ACCOUNT_HANDLE,
        // routing the call through that SIM.
        assertEquals(second, call.getParcelableExtra(TelecomManager.EXTRA_PHONE_ACCOUNT_HANDLE));
    }
}
