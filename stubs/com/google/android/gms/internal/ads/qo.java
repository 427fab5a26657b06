// Stands in for the Google Mobile Ads SDK's internal clock (renamed qo): a is the default one,
// which makes handlers on a looper.
package com.google.android.gms.internal.ads;

import android.os.Handler;
import android.os.Looper;

public class qo {
    public static final qo a = new qo();

    public Qo a(Looper looper, Handler.Callback callback) {
        return new Qo(new Handler(looper, callback));
    }
}
