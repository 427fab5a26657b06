/*
 * One Robolectric test walks the magazine tab. It taps the tab's indicator and waits for the
 * fragment tagged f3, the ViewPager2 tag for item 3, to load its items. It then lays out the list
 * so the first row's thumbnail can load, taps that row, and checks that the welcome activity is
 * started for a result carrying that wallpaper. Finally it applies the wallpaper through Config
 * and delivers the result, so the dialer adds its lock image view.
 */
package app.magazine;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.view.View;
import androidx.recyclerview.widget.RecyclerView;
import com.rendanex.model.Bg;
import com.rendanex.model.Config;
import com.rendanex.myphotodialer.dialcolor.R;
import com.rendanex.ui.splash.WelcomeActivity;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.priroto.phone.activities.MainActivity;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import testing.MainLooper;

/** The dialer's magazine tab lists the stored wallpapers with their pictures and opens one through the welcome screen; the applied one shows behind the dialer. */
@RunWith(RobolectricTestRunner.class)
public class MagazingFragmentTest {
    @Test
    public void magazineTabListsWallpapersAndOpensOne() {
        MainActivity activity = Robolectric.buildActivity(MainActivity.class).setup().visible().get();
        activity.binding.pageIndicator.findViewById(R.id.magazingPage).performClick();
        // The tab sits at pager index 3, which the fragment tag f3 used below depends on.
        assertEquals(3, activity.binding.viewPager.getCurrentItem());
        MainLooper.waitFor(300, () -> activity.getSupportFragmentManager().findFragmentByTag("f3") != null
                && !((MagazingFragment) activity.getSupportFragmentManager().findFragmentByTag("f3")).getItems().isEmpty());
        MagazingFragment page = (MagazingFragment) activity.getSupportFragmentManager().findFragmentByTag("f3");
        Bg wallpaper = (Bg) page.getItems().get(0);
        assertEquals("gs://bucket.example/dialer_v2/bg/magazing/IMAGE_bg_New_01.png", wallpaper.getThumb());

        RecyclerView list = page.getBinding().adNativeList;
        list.measure(View.MeasureSpec.makeMeasureSpec(480, View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(2000, View.MeasureSpec.EXACTLY));
        list.layout(0, 0, 480, 2000);
        MagazineBgHolder first = (MagazineBgHolder) list.findViewHolderForAdapterPosition(0);
        // The row is tapped only once its thumbnail drawable is set, so the click lands on a fully
        // bound holder.
        MainLooper.waitFor(300, () -> first.getBinding().imgThumb.getDrawable() != null);
        first.itemView.performClick();
        Intent welcome = shadowOf(activity).getNextStartedActivityForResult().intent;
        assertEquals(WelcomeActivity.class.getName(), welcome.getComponent().getClassName());
        assertEquals(wallpaper, welcome.getParcelableExtra("arg_bg"));

        // the detail screen applies the wallpaper, the welcome screen returns, and the dialer shows it
        Config.Companion.getConfig().applyDialer("/data/bg_New_01.png", wallpaper.getThumb(), Bg.TYPE_IMG);
        // The result intent is empty, so the dialer must read the applied wallpaper from Config,
        // not from the result.
        shadowOf(activity).receiveResult(welcome, Activity.RESULT_OK, new Intent());
        assertNotNull(activity.findViewById(R.id.frmContLive).findViewById(R.id.image_view_lock));
    }
}
