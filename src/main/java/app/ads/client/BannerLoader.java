/*
 * Follows the same three-hook shape as AppOpenLoader, but for banner ad managers: createRemote
 * calls createBannerAdManager, createLocal calls e9_2.A with 1, and getFallback logs "banner"
 * before returning a FallbackAdManager. The fields are final and only the constructor sets them.
 */
package app.ads.client;

import android.content.Context;

import com.google.android.gms.internal.ads.Ea;
import com.google.android.gms.internal.ads.e9_2;

import com.google.android.gms.dynamic.ObjectWrapper;

public final class BannerLoader extends DynamiteLoadTask {
  public final Context context;
  public final AdSize adSize;
  public final String adUnitId;
  public final Ea adRequest;
  public final AdLoaderFactory loader;

  public BannerLoader(AdLoaderFactory loader, Context context, AdSize adSize, String adUnitId, Ea adRequest) {
   this.context = context;
   this.adSize = adSize;
   this.adUnitId = adUnitId;
   this.adRequest = adRequest;
   this.loader= loader;
  }

  @Override
  public final Object getFallback() {
   AdLoaderFactory.logFallback(context, "banner");
   return new FallbackAdManager();
  }
  
  @Override
  public final Object createRemote(RemoteCreator creator) {
   // The context crosses the call wrapped by ObjectWrapper.wrap; 251815200 is the same constant
   // that every loader here passes to its RemoteCreator method.
   return creator.createBannerAdManager(ObjectWrapper.wrap(context), adSize, adUnitId, adRequest, 251815200);
  }
  
  @Override
  public final Object createLocal() {
   e9_2 adManagerCreator = (e9_2) loader.adManagerCreator;
   Ea ea = adRequest;
   return adManagerCreator.A(context, adSize, adUnitId, ea, 1);
  }
  
}
