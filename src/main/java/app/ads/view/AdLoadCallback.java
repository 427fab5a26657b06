/*
 * Relays ad load outcomes to the view that requested them by updating its loading flag and
 * lastLoadTime. The constructor's kind picks the target type: 0 means a Banner, and any other
 * value means a NativeBanner. A failure clears loading and sets lastLoadTime to 0. A success
 * records the current time unless the view is already destroyed. A loaded native ad is destroyed
 * if its view is gone; otherwise it goes to populateNativeAdView with the view's nativeAdView.
 */
package app.ads.view;

import android.util.Log;
import android.view.View;
import android.widget.FrameLayout;

import com.google.android.gms.ads.AdListener;
import com.google.android.gms.ads.LoadAdError;
import com.google.android.gms.ads.nativead.NativeAd;
import com.rendanex.ad.view.Banner;
import com.rendanex.ad.view.NativeBanner;

public final class AdLoadCallback extends AdListener implements NativeAd.OnNativeAdLoadedListener {
   public final int kind;
   public final FrameLayout target;

   @Override
   public final void onAdFailedToLoad(LoadAdError error) {
      // The casts rely on kind matching the target's real class.
      switch(this.kind) {
         case 0:
            Banner av = (Banner)this.target;
            av.loading = false;
            av.lastLoadTime = 0L;
            break;
         default:
            NativeBanner nb = (NativeBanner)this.target;
            nb.loading = false;
            Log.d("NativeBanner", "onAdFailedToLoad " + error);
            nb.lastLoadTime = 0L;
      }
   }

   @Override
   public void onNativeAdLoaded(NativeAd nativeAd) {
      NativeBanner nb = (NativeBanner)this.target;
      nb.loading = false;
      // A destroyed view never shows the ad.
      if (nb.destroyed) {
         nativeAd.destroy();
      } else {
         nb.lastLoadTime = System.currentTimeMillis();
         ((NativeBanner)this.target).populateNativeAdView(nativeAd, ((NativeBanner)this.target).nativeAdView);
      }

   }

   @Override
   public void onAdLoaded() {
      switch(this.kind) {
         case 0:
            Banner av = (Banner)this.target;
            av.loading = false;
            if (!av.destroyed) {
               av.lastLoadTime = System.currentTimeMillis();
               av.loadingView.setVisibility(View.GONE);
            }
            break;
         default:
            // A nonzero kind does nothing here, because native results arrive through
            // onNativeAdLoaded.
            break;
      }

   }

   public AdLoadCallback(FrameLayout target, int kind) {
      super();
      this.kind = kind;
      this.target = target;
   }
}
