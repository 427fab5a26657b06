// Stands in for the Google Mobile Ads SDK's remote client creator (the ads module's entry point),
// whose create calls the loaders copied into app.ads.client make with the wrapped context, the
// inputs and the SDK version.
package app.ads.client;

import com.google.android.gms.dynamic.IObjectWrapper;
import com.google.android.gms.internal.ads.Ca;
import com.google.android.gms.internal.ads.Ea;

public interface RemoteCreator {
    Object createAppOpenAdManager(IObjectWrapper context, AdSize adSize, String adUnitId, Ea adRequest, int version);

    Object createBannerAdManager(IObjectWrapper context, AdSize adSize, String adUnitId, Ea adRequest, int version);

    Object createSearchAdManager(IObjectWrapper context, AdSize adSize, String adUnitId, int version);

    Object createOfflineUtils(IObjectWrapper context, Ca config, int version);

    Object createSignalGenerator(IObjectWrapper context, Ca config, int version);
}
