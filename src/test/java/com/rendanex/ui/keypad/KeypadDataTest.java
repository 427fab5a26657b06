/*
 * Runs the data steps behind the keypad and alert-category screens against Firebase Storage under
 * Robolectric. One ResourceLoader, bound to the application, supplies the cache folder and the CSV
 * reading. The CSV test reads the bundled asset row by row. The download test puts a success and a
 * failure listener on one getFile task and counts which of them fired. The alert test passes a
 * storage task's success through ResultHandler to a StyleDownloader. It then checks both the list
 * the callback receives and the JSON file written from it.
 */
package com.rendanex.ui.keypad;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;
import actions.StyleDownloader;
import app.download.DownloadResultHandler;
import app.listeners.FunctionListener;
import app.resources.ResourceLoader;
import com.google.android.gms.tasks.OnSuccessListener;
import com.google.firebase.storage.FirebaseStorage;
import com.google.firebase.storage.FileDownloadTask;
import com.google.gson.Gson;
import com.opencsv.CSVReader;
import com.rendanex.model.AlertStyleCat;
import com.rendanex.model.AlertStyleCatWrapper;
import handlers.ResultHandler;
import java.io.File;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.util.ArrayList;
import java.util.List;
import listeners.FailureListener;
import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

/**
 * The data steps of the keypad screens and of the alert categories, joined as
 * their screens join them: the bundled keypad.csv, the keypad.json download that goes on to the list
 * on success and on failure alike, and the alert_v2 folders written as the category list.
 */
@RunWith(RobolectricTestRunner.class)
public class KeypadDataTest {
    private final ResourceLoader loader = new ResourceLoader();

    @Before
    public void setUp() {
        // Set before each test, ahead of every cache-folder and CSV call the tests make on this
        // loader.
        loader.setContext(RuntimeEnvironment.getApplication());
    }

    @After
    public void tearDown() {
        // Cleared after every test, so the empty storage dir set in the download test does not
        // reach any other test.
        System.clearProperty("firebase.storage.dir");
    }

    @Test
    public void bundledKeypadCsvGivesCategoriesThenImages() throws Exception {
        // ListLoader 4 reads this asset while no keypad.csv has been downloaded.
        CSVReader reader = loader.openCsvReader("data/keypad.csv");
        // Row one is the category name New, row two the first image file name.
        assertArrayEquals(new String[] {"New"}, reader.readNext());
        assertArrayEquals(new String[] {"kp_01.png"}, reader.readNext());
    }

    @Test
    public void keypadListGoesOnAfterTheDownloadEndsEitherWay() throws Exception {
        // A one-cell array lets the lambdas change the count. Each listener adds to it, so the
        // total shows which ones ran.
        int[] finished = {0};
        File file = new File(loader.getCacheFolder(), "keypad.json");
        String url = "gs://storage-bucket.example/dialer_v2/dialpad/keypad.json";
        FileDownloadTask task = FirebaseStorage.getInstance().e(url).getFile(file);
        // Success and failure each end in an AdLoader lambda that adds 1. A total of 1 after
        // idling therefore means exactly one of them ran.
        task.addOnSuccessListener(new FunctionListener(9, new DownloadResultHandler(file, 7, (app.ads.AdLoader) () -> finished[0]++)));
        task.addOnFailureListener(new FailureListener(6, (app.ads.AdLoader) () -> finished[0]++));
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals(1, finished[0]);
        // The target file holds the downloaded JSON, which contains Ocean, and isExpired reports
        // it as fresh.
        assertTrue(new String(Files.readAllBytes(file.toPath()), StandardCharsets.UTF_8).contains("Ocean"));
        assertTrue(!ResourceLoader.Companion.isExpired(file));

        // Storage without the file: the failure leads to the same next step.
        System.setProperty("firebase.storage.dir", Files.createTempDirectory("empty").toString());
        FileDownloadTask missing = FirebaseStorage.getInstance().e(url).getFile(new File(loader.getCacheFolder(), "gone.json"));
        // Here success adds 10 and failure adds 1. The expected total of 2 (1 before plus 1)
        // proves the failure branch ran and success did not.
        missing.addOnSuccessListener(new FunctionListener(9, new DownloadResultHandler(file, 7, (app.ads.AdLoader) () -> finished[0] += 10)));
        missing.addOnFailureListener(new FailureListener(6, (app.ads.AdLoader) () -> finished[0]++));
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals(2, finished[0]);
    }

    @Test
    public void alertFoldersBecomeTheCachedCategoryList() throws Exception {
        List<Object> delivered = new ArrayList<>();
        File list = new File(loader.getCacheFolder(), "floating_alert_bg_cat.json");
        // A method reference that collects whatever the downloader delivers, in order.
        OnSuccessListener<Object> callback = delivered::add;
        FirebaseStorage.getInstance().e("gs://storage-bucket.example/dialer_v2/alert_v2").c()
                .addOnSuccessListener(new ResultHandler(11, new StyleDownloader(loader, list, callback, 2)));
        shadowOf(Looper.getMainLooper()).idle();
        List<AlertStyleCat> expected = new ArrayList<>();
        expected.add(new AlertStyleCat("New", false));
        // The callback list and the JSON in floating_alert_bg_cat.json must both be exactly one
        // category, New, with false.
        assertEquals(expected, delivered.get(0));
        String json = new String(Files.readAllBytes(list.toPath()), StandardCharsets.UTF_8);
        assertEquals(expected, new Gson().fromJson(json, AlertStyleCatWrapper.class).getList());
    }
}
