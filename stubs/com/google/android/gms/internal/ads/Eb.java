// Stands in for the Google Mobile Ads SDK's IOfflineUtilsCreator binder interface (renamed Eb), which
// the copied offline-utils loader in app.ads.client looks up.
package com.google.android.gms.internal.ads;

import android.os.IInterface;

public interface Eb extends IInterface {
}
