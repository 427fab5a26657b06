package app.background

import app.ads.AdLoader
import com.rendanex.ui.bg.BackgroundListActivity

/**
 * After the interstitial in front of the image categories, loads them (ApplyBackgroundTask mode 0
 * shows the category picker when done).
 */
class OpenCategoryAction(val activity: BackgroundListActivity) : AdLoader {
    override fun onFinish() {
        // This runs whether or not an ad was shown, because onFinish comes in both cases.
        activity.runTaskOnce("bg_cat_list", ApplyBackgroundTask(activity))
    }
}
