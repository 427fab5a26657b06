package app.ads.view;

import android.os.RemoteException;
import android.util.Log;
import android.widget.FrameLayout;

import adsdk.AdError;
import adsdk.AdListener;

import com.google.android.gms.internal.ads.yb;
import com.rendanex.ad.view.Banner;
import com.rendanex.ad.view.NativeBanner;

import adlog.AdLogger;

import nativead.NativeAdCallback;

/**
 * Kind 0 expects a Banner target; any other kind expects a NativeBanner.
 */
public final class AdLoadCallback extends AdListener implements NativeAdCallback {
   public final int kind;
   public final FrameLayout target;

   @Override
   public final void onAdFailedToLoad(AdError error) {
      // A failure clears loading and zeroes lastLoadTime for either kind.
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
   public void onNativeAdLoaded(yb nativeAd) {
      NativeBanner nb = (NativeBanner)this.target;
      nb.loading = false;
      // A destroyed view never shows the ad; a RemoteException here is only logged.
      if (nb.destroyed) {
         try {
            nativeAd.a.u();
         } catch (RemoteException e) {
            AdLogger.logError("", e);
         }
      } else {
         // lastLoadTime gets the current time only on a successful load.
         nb.lastLoadTime = System.currentTimeMillis();
         ((NativeBanner)this.target).populateNativeAdView(nativeAd, ((NativeBanner)this.target).nativeAdView);
      }

   }

   @Override
   public void onAdLoaded() {
      // Only banners react here; native ads finish in onNativeAdLoaded.
      switch(this.kind) {
         case 0:
            Banner av = (Banner)this.target;
            av.loading = false;
            if (!av.destroyed) {
               av.lastLoadTime = System.currentTimeMillis();
               // 8 is View.GONE.
               av.loadingView.setVisibility(8);
            }
            break;
         default:
            break;
      }

   }

   public AdLoadCallback(FrameLayout target, int kind) {
      super();
      this.kind = kind;
      this.target = target;
   }
}
