/*
 * Builds the app-open ad manager for DynamiteLoadTask through three hooks: createRemote asks a
 * RemoteCreator, createLocal uses the factory's adManagerCreator, and getFallback logs "app_open"
 * and returns a FallbackAdManager. All three read the same fields, which the constructor sets
 * once.
 */
package app.ads.client;

import android.content.Context;

import com.google.android.gms.internal.ads.Ea;
import com.google.android.gms.internal.ads.e9_2;

import com.google.android.gms.dynamic.ObjectWrapper;

public final class AppOpenLoader extends DynamiteLoadTask {
  public final Context context;
  public final AdSize adSize;
  public final String adUnitId;
  public final Ea adRequest;
  public final AdLoaderFactory loader;

  public AppOpenLoader(AdLoaderFactory loader, Context context, AdSize adSize, String adUnitId, Ea adRequest) {
   this.context = context;
   this.adSize = adSize;
   this.adUnitId = adUnitId;
   this.adRequest = adRequest;
   this.loader= loader;
  }

  @Override
  public final Object getFallback() {
    AdLoaderFactory.logFallback(context, "app_open");
    return new FallbackAdManager();
 }

  @Override
  public final Object createRemote(RemoteCreator creator) {
   return creator.createAppOpenAdManager(ObjectWrapper.wrap(context), adSize, adUnitId, adRequest, 251815200);
  }

  @Override
  public final Object createLocal() {
    // The cast assumes loader.adManagerCreator holds an e9_2; the int 4 passed below is where
    // BannerLoader passes 1 and SearchLoader passes 3.
    e9_2 adManagerCreator = (e9_2)loader.adManagerCreator;
    Ea ea = adRequest;
    return adManagerCreator.A(context, adSize, adUnitId, ea, 4);
 }
 
}
