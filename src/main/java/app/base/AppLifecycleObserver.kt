/*
 * Logs when the lifecycle owner starts and stops. On stop, if an ad provider exists and is not
 * showing an ad, its lastLoadTime is set to the current time.
 */
package app.base

import android.util.Log
import androidx.lifecycle.DefaultLifecycleObserver
import androidx.lifecycle.LifecycleOwner

class AppLifecycleObserver: DefaultLifecycleObserver {
  override fun onStart(owner: LifecycleOwner) {
    Log.d(TAG, "app moved to foreground")
  }

  override fun onStop(owner: LifecycleOwner) {
    Log.d(TAG, "app moved to background")
    // Holder of the current ad provider, if one has been created
    val provider = android.support.v4.media.session.a_2.a
    if (provider != null) {
      Log.d("BaseAdProvider", "onMoveToBackground")
      if (!provider.isShowingAd) {
        provider.lastLoadTime = System.currentTimeMillis()
      }
    }
  }

  companion object {
    private const val TAG = "BaseApp"
  }
}
