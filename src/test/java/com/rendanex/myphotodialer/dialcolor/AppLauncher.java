package com.rendanex.myphotodialer.dialcolor;

import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.provider.BlockedNumberContract;
import com.android.providers.blockednumber.BlockedNumberProvider;
import com.android.providers.contacts.ContactsProvider2;
import java.io.File;
import java.io.FileOutputStream;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.GraphicsMode;

/**
 * Not a test: starts the app as its host does. Robolectric creates the Application named in the
 * manifest; the launch intent comes from the package manager; each activity that the screen on
 * top starts is followed; the last one's view tree is printed and saved as a PNG. The contacts and
 * call-log and the blocked-number stand-in providers (stubs/) take the place of the system's.
 */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
@Config(qualifiers = "w360dp-h640dp-xhdpi")
public class AppLauncher {
    @Test
    public void launch() throws Exception {
        System.out.println("application: " + RuntimeEnvironment.getApplication().getClass().getName());
        // The system's contacts and call-log providers, which the host lacks.
        Robolectric.setupContentProvider(ContactsProvider2.class, "com.android.contacts;call_log");
        Robolectric.setupContentProvider(BlockedNumberProvider.class, BlockedNumberContract.AUTHORITY);
        // The manifest's androidx.startup provider, which starts ProcessLifecycleOwner (foreground/background moves).
        Robolectric.setupContentProvider(androidx.startup.InitializationProvider.class,
                "com.rendanex.myphotodialer.dialcolor.androidx-startup");
        // Null when the package has no launcher activity. The loop is then skipped and the test
        // ends with no output.
        Intent intent = RuntimeEnvironment.getApplication().getPackageManager()
                .getLaunchIntentForPackage(RuntimeEnvironment.getApplication().getPackageName());
        Activity top = null;
        // At most 5 screens are followed, so activities that keep starting one another cannot loop
        // forever.
        for (int i = 0; intent != null && i < 5; i++) {
            String name = intent.getComponent().getClassName();
            Class<? extends Activity> type;
            try {
                // A class that cannot be loaded ends the chain; the last screen that was built is
                // still dumped.
                type = Class.forName(name).asSubclass(Activity.class);
            } catch (ClassNotFoundException e) {
                System.out.println("not built yet (see left-out.txt): " + name);
                break;
            }
            System.out.println("launching " + name);
            // visible() attaches the window, so the decor view is laid out with a real size for
            // the dump and the bitmap.
            top = Robolectric.buildActivity(type, intent).setup().visible().get();
            // Idle so that activities started during setup are recorded before the next one is
            // read.
            shadowOf(Looper.getMainLooper()).idle();
            // Null when this screen started nothing, which ends the loop with this screen on top.
            intent = shadowOf(top).getNextStartedActivity();
        }
        if (top == null) return;
        View root = top.getWindow().getDecorView();
        dump(root, "");
        // The decor view must have a non-zero width and height, because createBitmap rejects 0.
        Bitmap bitmap = Bitmap.createBitmap(root.getWidth(), root.getHeight(), Bitmap.Config.ARGB_8888);
        root.draw(new Canvas(bitmap));
        // The -Dscreenshot system property overrides the path. The default is relative to the
        // working directory.
        File out = new File(System.getProperty("screenshot", "target/screenshot.png"));
        try (FileOutputStream os = new FileOutputStream(out)) {
            bitmap.compress(Bitmap.CompressFormat.PNG, 100, os);
        }
        System.out.println("screenshot: " + out.getAbsolutePath());
    }

    /**
     * Prints one line per view: class, id name, left, top and size, indented two spaces per level.
     */
    private static void dump(View v, String indent) {
        String id = "";
        if (v.getId() != View.NO_ID) {
            try {
                id = " #" + v.getResources().getResourceEntryName(v.getId());
            } catch (android.content.res.Resources.NotFoundException generated) {
                id = " #" + v.getId();
            }
        }
        System.out.println(indent + v.getClass().getName() + id + " [" + v.getLeft() + "," + v.getTop() + "," + v.getWidth() + "x" + v.getHeight() + "]");
        if (v instanceof ViewGroup) {
            ViewGroup g = (ViewGroup) v;
            for (int i = 0; i < g.getChildCount(); i++) dump(g.getChildAt(i), indent + "  ");
        }
    }
}
