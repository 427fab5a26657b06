// Stands in for the Google Mobile Ads SDK's internal handler wrapper (renamed Qo): a (the Handler),
// and pooled message holders (e obtains one, d gives it back).
package com.google.android.gms.internal.ads;

import android.os.Handler;
import android.os.Message;

public final class Qo {
    public final Handler a;

    public Qo(Handler handler) {
        this.a = handler;
    }

    public static Holder e() {
        return new Holder();
    }

    public static void d(Holder holder) {
        holder.a = null;
    }

    public static final class Holder {
        public Message a;
    }
}
