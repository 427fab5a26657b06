/*
 * Opens BackgroundListActivity for contact 7 on a tab stored beforehand as "last.bg.tab" in the
 * "session" preferences that TaggedHolder wraps. It checks each way the screen ends: a shader
 * fetched and confirmed, an own video copied into app files, a landscape video answered with an
 * offer to pick again, the contact's photo used, or an offer to open a contact that has no photo.
 * Lists fill asynchronously, so the tests wait with MainLooper.waitFor before acting. clickItem
 * lays a list out first so its view holders exist.
 */
package com.rendanex.ui.bg;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Dialog;
import android.content.ContentResolver;
import android.content.ContentUris;
import android.content.ContentValues;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.graphics.Bitmap;
import android.media.MediaMetadataRetriever;
import android.net.Uri;
import android.provider.ContactsContract;
import android.view.View;
import androidx.recyclerview.widget.RecyclerView;
import app.background.BackgroundListFragment;
import app.base2.ConfigurableDialog;
import app.tags.TaggedHolder;
import com.android.providers.contacts.ContactsProvider2;
import com.rendanex.model.Bg;
import com.rendanex.myphotodialer.dialcolor.R;
import java.io.ByteArrayOutputStream;
import java.io.File;
import java.nio.file.Files;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowMediaMetadataRetriever;
import org.robolectric.shadows.util.DataSource;
import testing.MainLooper;

/** The background catalogue returns a downloaded background, an own video or the contact's photo. */
@RunWith(RobolectricTestRunner.class)
public class BackgroundListActivityTest {
    /**
     * The same preferences the activity reads its last tab from and writes a new tab to on
     * switching.
     */
    private SharedPreferences prefs;

    @Before
    public void setUp() {
        prefs = RuntimeEnvironment.getApplication().getSharedPreferences("session", Context.MODE_PRIVATE);
        // Built with the number alone, so the preferences are set on value afterwards.
        TaggedHolder.instance = new TaggedHolder(6);
        TaggedHolder.instance.value = prefs;
    }

    /**
     * Stores the tab, then starts with arg_contact_id 7, which the contact tests match; visible()
     * attaches the decor view to a window.
     */
    private BackgroundListActivity open(int tab) {
        prefs.edit().putInt("last.bg.tab", tab).commit();
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), BackgroundListActivity.class)
                .putExtra("arg_contact_id", 7L);
        return Robolectric.buildActivity(BackgroundListActivity.class, intent).setup().visible().get();
    }

    private static BackgroundListFragment list(BackgroundListActivity activity) {
        // The list fragment lives in the R.id.frm container.
        return (BackgroundListFragment) activity.getSupportFragmentManager().findFragmentById(R.id.frm);
    }

    /**
     * A RecyclerView creates holders only after measure and layout; at 480x2000 the wanted
     * position is laid out, otherwise findViewHolderForAdapterPosition returns null and the click
     * throws.
     */
    private static void clickItem(BackgroundListFragment fragment, int position) {
        RecyclerView list = fragment.binding.list;
        list.measure(View.MeasureSpec.makeMeasureSpec(480, View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(2000, View.MeasureSpec.EXACTLY));
        list.layout(0, 0, 480, 2000);
        list.findViewHolderForAdapterPosition(position).itemView.performClick();
    }

    @Test
    public void aRecreatedScreenKeepsOneList() {
        prefs.edit().putInt("last.bg.tab", 1).commit();
        ActivityController<BackgroundListActivity> controller = Robolectric.buildActivity(BackgroundListActivity.class).setup();
        // After recreate, only one fragment may be registered, so the restored list is not joined
        // by a second copy.
        controller.recreate();
        assertEquals(1, controller.get().getSupportFragmentManager().getFragments().size());
    }

    @Test
    public void shaderTabDownloadsTheBackgroundAndReturnsIt() {
        BackgroundListActivity activity = open(1);
        MainLooper.waitFor(500, () -> list(activity).getItems().size() == 2);
        // the image tab starts with the "pick your own" item
        assertTrue(((Bg) list(activity).getItems().get(0)).isNone());

        // Switching to the shader tab stores 3, and the list then holds one item of type 3, the
        // same type later returned as arg_bg_type.
        activity.findViewById(R.id.tvShader).performClick();
        assertEquals(3, prefs.getInt("last.bg.tab", 0));
        MainLooper.waitFor(500, () -> list(activity).getItems().size() == 1 && ((Bg) list(activity).getItems().get(0)).getType() == 3);
        clickItem(list(activity), 0);
        // The click opens a progress dialog whose Use button becomes visible later; Use then asks
        // for confirmation through a ConfigurableDialog.
        Dialog progress = activity.getProgressDialog();
        View use = progress.findViewById(R.id.btnUse);
        MainLooper.waitFor(500, () -> use.getVisibility() == View.VISIBLE);
        use.performClick();
        MainLooper.waitFor(500, () -> ShadowDialog.getLatestDialog() instanceof ConfigurableDialog);
        ShadowDialog.getLatestDialog().findViewById(R.id.btnPositive).performClick();

        // Confirming ends the screen with RESULT_OK, type 3 and the path of a non-empty file named
        // bg_Trend_01.glsl.
        assertTrue(activity.isFinishing());
        assertEquals(Activity.RESULT_OK, shadowOf(activity).getResultCode());
        Intent result = shadowOf(activity).getResultIntent();
        assertEquals(3, result.getIntExtra("arg_bg_type", 0));
        File shader = new File(result.getStringExtra("arg_result_path"));
        assertEquals("bg_Trend_01.glsl", shader.getName());
        assertTrue(shader.length() > 0);
    }

    /** The video tab's "pick your own" item, answered by the picker with this file. */
    private BackgroundListActivity pickVideo(File picked) {
        BackgroundListActivity activity = open(2);
        MainLooper.waitFor(500, () -> !list(activity).getItems().isEmpty());
        clickItem(list(activity), 0);
        // The picker starts some time after the click; peeking waits without taking the intent, so
        // the next line can take it.
        MainLooper.waitFor(500, () -> shadowOf(activity).peekNextStartedActivityForResult() != null);
        Intent pick = shadowOf(activity).getNextStartedActivityForResult().intent;
        assertEquals("video/*", pick.getType());
        // Feeds the picker's answer back to the activity as a result carrying a file URI.
        shadowOf(activity).receiveResult(pick, Activity.RESULT_OK, new Intent().setData(Uri.fromFile(picked)));
        return activity;
    }

    @Test
    public void ownVideoIsCopiedAndReturned() throws Exception {
        File picked = new File(RuntimeEnvironment.getApplication().getCacheDir(), "picked.mp4");
        // The content is arbitrary; only its length, 4, is checked on the copy.
        Files.write(picked.toPath(), new byte[]{1, 2, 3, 4});
        BackgroundListActivity activity = pickVideo(picked);
        MainLooper.waitFor(500, activity::isFinishing);

        Intent result = shadowOf(activity).getResultIntent();
        assertEquals(2, result.getIntExtra("arg_bg_type", 0));
        File copy = new File(result.getStringExtra("arg_result_path"));
        // The copy lands at style/bg_video.mp4 under the app's files directory and keeps all 4
        // bytes.
        assertEquals(new File(activity.getFilesDir(), "style/bg_video.mp4"), copy);
        assertEquals(4, copy.length());
    }

    @Test
    public void landscapeVideoOffersToPickAnotherVideo() throws Exception {
        File picked = new File(RuntimeEnvironment.getApplication().getCacheDir(), "wide.mp4");
        Files.write(picked.toPath(), new byte[]{1, 2, 3, 4});
        // Registers width 1920 and height 1080 for this file with the shadow retriever, so a
        // MediaMetadataRetriever reading it reports a landscape video.
        DataSource source = DataSource.toDataSource(RuntimeEnvironment.getApplication(), Uri.fromFile(picked));
        ShadowMediaMetadataRetriever.addMetadata(source, MediaMetadataRetriever.METADATA_KEY_VIDEO_WIDTH, "1920");
        ShadowMediaMetadataRetriever.addMetadata(source, MediaMetadataRetriever.METADATA_KEY_VIDEO_HEIGHT, "1080");
        BackgroundListActivity activity = pickVideo(picked);

        // A landscape video gives no result; the dialog's positive button starts the video picker
        // again.
        assertTrue(!activity.isFinishing());
        ShadowDialog.getLatestDialog().findViewById(R.id.btnPositive).performClick();
        assertEquals("video/*", shadowOf(activity).getNextStartedActivityForResult().intent.getType());
    }

    @Test
    public void contactPhotoBecomesTheBackground() {
        // Registers the contacts provider under the contacts and call-log authorities so the
        // resolver calls below reach it.
        Robolectric.setupContentProvider(ContactsProvider2.class, "com.android.contacts;call_log");
        ContentResolver resolver = RuntimeEnvironment.getApplication().getContentResolver();
        ContentValues raw = new ContentValues();
        // The raw contact gets contact_id 7, the id open passes to the screen.
        raw.put("contact_id", 7);
        ContentValues photo = new ContentValues();
        // The photo row points at the new raw contact, whose id is parsed from the inserted URI.
        photo.put(ContactsContract.Data.RAW_CONTACT_ID,
                ContentUris.parseId(resolver.insert(ContactsContract.RawContacts.CONTENT_URI, raw)));
        photo.put(ContactsContract.Data.MIMETYPE, ContactsContract.CommonDataKinds.Photo.CONTENT_ITEM_TYPE);
        ByteArrayOutputStream png = new ByteArrayOutputStream();
        // A 4x4 PNG supplies the photo bytes.
        Bitmap.createBitmap(4, 4, Bitmap.Config.ARGB_8888).compress(Bitmap.CompressFormat.PNG, 100, png);
        photo.put(ContactsContract.CommonDataKinds.Photo.PHOTO, png.toByteArray());
        resolver.insert(ContactsContract.Data.CONTENT_URI, photo);

        BackgroundListActivity activity = open(1);
        activity.findViewById(R.id.btn_user_contact_cover).performClick();
        MainLooper.waitFor(500, activity::isFinishing);

        assertEquals(Activity.RESULT_OK, shadowOf(activity).getResultCode());
        // For a contact photo, the expected result is RESULT_OK with arg_rest true.
        assertTrue(shadowOf(activity).getResultIntent().getBooleanExtra("arg_rest", false));
    }

    @Test
    public void contactWithoutPhotoIsOfferedToSetOne() {
        // The provider is set up but no photo is inserted, so contact 7 has none.
        Robolectric.setupContentProvider(ContactsProvider2.class, "com.android.contacts;call_log");
        BackgroundListActivity activity = open(1);
        View cover = activity.findViewById(R.id.btn_user_contact_cover);
        assertEquals(View.VISIBLE, cover.getVisibility());
        cover.performClick();
        MainLooper.waitFor(500, () -> ShadowDialog.getLatestDialog() != null && ShadowDialog.getLatestDialog().isShowing());
        ShadowDialog.getLatestDialog().findViewById(R.id.btnPositive).performClick();
        Intent open = shadowOf(activity).getNextStartedActivityForResult().intent;
        assertEquals(Intent.ACTION_VIEW, open.getAction());
        // The positive button opens contact 7's entry: ACTION_VIEW on the Contacts URI with 7
        // appended, started for a result.
        assertEquals(Uri.withAppendedPath(ContactsContract.Contacts.CONTENT_URI, "7"), open.getData());
    }
}
