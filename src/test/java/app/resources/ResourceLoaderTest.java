/*
 * Robolectric tests of ResourceLoader's background downloads, its cached background list and its
 * folder names. The shared listener records each callback as text, so a test can compare the whole
 * sequence of progress, success and failure calls. One test points the firebase.storage.dir
 * property at an empty temp folder, and tearDown clears the property afterwards. The tests cover a
 * first download followed by a cached answer, a missing object and an empty URL, the ten-hour
 * expiry of the cached list and its split into categories, and where the adaptive folder names
 * come from.
 */
package app.resources;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;
import com.google.firebase.remoteconfig.FirebaseRemoteConfig;
import com.google.gson.Gson;
import com.rendanex.model.Bg;
import com.rendanex.model.BgWrapper;
import com.rendanex.model.ImageBgCat;
import java.io.File;
import java.nio.file.Files;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collections;
import java.util.List;
import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

/** Backgrounds come from the storage stand-in once, then from the cache until it expires. */
@RunWith(RobolectricTestRunner.class)
public class ResourceLoaderTest {
    private static final String IMG = "gs://storage-bucket.example/dialer_v2/bg/img/";
    private final ResourceLoader loader = new ResourceLoader();
    private final List<String> events = new ArrayList<>();
    /**
     * Each callback becomes one string, so assertions check both the exact order and the count of
     * calls.
     */
    private final UploadListener listener = new UploadListener() {
        @Override public void onFailed(Exception exception) { events.add("failed " + exception.getMessage()); }
        @Override public void onSuccess(Object result) { events.add("success " + result); }
        @Override public void onProgress(int progress, String id) { events.add("progress " + progress); }
    };

    @Before
    public void setUp() {
        loader.setContext(RuntimeEnvironment.getApplication());
    }

    @After
    public void tearDown() {
        System.clearProperty("firebase.storage.dir");
    }

    @Test
    public void downloadsABackgroundOnceThenAnswersFromTheCache() throws Exception {
        loader.downloadBg(new Bg(Bg.TYPE_IMG, IMG + "bg_New_01.png"), listener);
        // Idling the main looper lets the download's callbacks run before the events are checked.
        shadowOf(Looper.getMainLooper()).idle();
        File local = new File(loader.getResDir(), "bg_New_01.png");
        assertEquals(Arrays.asList("progress 100", "success " + local.getPath()), events);
        assertTrue(local.length() > 0);

        // With an empty storage folder the cached copy still answers, at once.
        events.clear();
        System.setProperty("firebase.storage.dir", Files.createTempDirectory("empty").toString());
        // There is no looper idle here: the cached file answers at once, with no progress event,
        // just success with the local path.
        loader.downloadBg(new Bg(Bg.TYPE_IMG, IMG + "bg_New_01.png"), listener);
        assertEquals(Collections.singletonList("success " + local.getPath()), events);
    }

    @Test
    public void reportsAMissingBackgroundOrABadUrlAsFailed() {
        // A shader background whose object does not exist fails once with the storage error. The
        // check then looks for the .glsl name, the name a shader background would be stored under,
        // and finds no content there.
        loader.downloadBg(new Bg(Bg.TYPE_SHADER, IMG + "bg_Gone_09.png"), listener);
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals(1, events.size());
        assertTrue(events.get(0), events.get(0).startsWith("failed Object does not exist"));
        assertFalse(new File(loader.getResDir(), "bg_Gone_09.glsl").length() > 0);

        events.clear();
        // An empty URL fails at once with "url invalid", before any download starts, so no idle is
        // needed.
        loader.downloadBg(new Bg(Bg.TYPE_IMG, ""), listener);
        assertEquals(Collections.singletonList("failed url invalid"), events);
    }

    @Test
    public void cachedListGivesCategoriesUntilTenHoursOld() throws Exception {
        File list = loader.getBgJsonFile(Bg.TYPE_IMG);
        // A list file that does not exist yet counts as expired.
        assertTrue(ResourceLoader.Companion.isExpired(list));
        // Four backgrounds go in: two in New, one in Hot, and plain.png, which has no bg_<folder>_
        // part.
        Files.write(list.toPath(), new Gson().toJson(new BgWrapper(Arrays.asList(
                new Bg(Bg.TYPE_IMG, IMG + "bg_New_01.png"), new Bg(Bg.TYPE_IMG, IMG + "bg_New_02.png"),
                new Bg(Bg.TYPE_IMG, IMG + "bg_Hot_01.png"), new Bg(Bg.TYPE_IMG, IMG + "plain.png")))).getBytes());
        assertFalse(ResourceLoader.Companion.isExpired(list));

        List<ImageBgCat> cats = loader.loadBgCats();
        // Categories come out New then Hot, as they first appear, each with its first image;
        // plain.png yields no category.
        assertEquals(Arrays.asList(new ImageBgCat("New", IMG + "bg_New_01.png"), new ImageBgCat("Hot", IMG + "bg_Hot_01.png")), cats);

        // Eleven hours back (11 × 3,600,000 ms) is past the ten-hour limit, so the list counts as
        // expired again.
        list.setLastModified(System.currentTimeMillis() - 11 * 3_600_000L);
        assertTrue(ResourceLoader.Companion.isExpired(list));
    }

    @Test
    public void adaptiveFoldersComeFromRemoteConfigElseTheBuiltInList() {
        assertEquals("New,Trend,Hot", ResourceLoader.Companion.getAdaptiveFolderNames());
        // A remote-config default for dialercolor_adaptive_folder overrides the built-in list. The
        // finally block clears the defaults, so later tests see the built-in list again.
        FirebaseRemoteConfig.getInstance().setDefaultsAsync(Collections.singletonMap("dialercolor_adaptive_folder", "Hot"));
        try {
            assertEquals("Hot", ResourceLoader.Companion.getAdaptiveFolderNames());
        } finally {
            FirebaseRemoteConfig.getInstance().setDefaultsAsync(Collections.emptyMap());
        }
    }
}
