/*
 * Follows the same three-hook shape as BannerLoader, for search ad managers, but without an ad
 * request: createRemote omits it and createLocal passes null to e9_2.A with 3. The fallback logs
 * "search" and returns a FallbackAdManager.
 */
package app.ads.client;

import android.content.Context;

import com.google.android.gms.internal.ads.e9_2;

import com.google.android.gms.dynamic.ObjectWrapper;

public final class SearchLoader extends DynamiteLoadTask {
    public final Context context;
    public final AdSize adSize;
    public final String adUnitId;
    public final AdLoaderFactory loader;
   
  public SearchLoader(AdLoaderFactory loader, Context context, AdSize adSize, String adUnitId) {
   this.context = context;
   this.adSize = adSize;
   this.adUnitId = adUnitId;
   this.loader = loader;
  }
 
   @Override
   public final Object getFallback() {
    AdLoaderFactory.logFallback(context, "search");
    return new FallbackAdManager();
   }
 
   @Override
   public final Object createRemote(RemoteCreator creator) {
    return creator.createSearchAdManager(ObjectWrapper.wrap(context), adSize, adUnitId, 251815200);
   }
 
   @Override
   public final Object createLocal() {
    e9_2 adManagerCreator = (e9_2)loader.adManagerCreator;
    // Null stands where the other ad manager loaders pass their Ea request.
    return adManagerCreator.A(context, adSize, adUnitId, null, 3);
  }
 
}
