// Stands in for the Google Mobile Ads SDK's ad overlay screen (SDK internals, not served): closes
// its activity once it should finish.
package app.ads.overlay

import android.app.Activity

class OverlayScreen(@JvmField val activity: Activity) {
    @JvmField var shouldFinish = false
}
