// Stands in for androidx.browser's Custom Tabs identity helper: switches identity sharing of the
// launch options (API 34).
package browser

import android.app.ActivityOptions

object ShareIdentityHelper {
    @JvmStatic
    fun setShareIdentityEnabled(options: ActivityOptions, enabled: Boolean) {
        options.setShareIdentityEnabled(enabled)
    }
}
