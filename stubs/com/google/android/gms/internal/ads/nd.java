// Stands in for the Google Mobile Ads SDK's ISignalGeneratorCreator binder interface (renamed nd), which
// the copied signal-generator loader in app.ads.client looks up.
package com.google.android.gms.internal.ads;

import android.os.IInterface;

public interface nd extends IInterface {
}
