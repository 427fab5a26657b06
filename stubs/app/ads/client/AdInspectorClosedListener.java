// Stands in for the Google Mobile Ads SDK's IOnAdInspectorClosedListener binder interface, which
// the stub and proxy copied into app.ads.client implement.
package app.ads.client;

import android.os.IInterface;

public interface AdInspectorClosedListener extends IInterface {
    void onAdInspectorClosed(ServiceConfig serviceConfig);
}
