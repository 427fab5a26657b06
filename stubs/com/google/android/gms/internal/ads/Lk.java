// Stands in for the Google Mobile Ads SDK's internal listener-set callback (renamed Lk): at the end
// of a round it tells each listener that got events which ones. Its owner is app.base2.DialogBuilder's
// queue form, whose positiveText holds the listener entries and message the round-end event; they
// are read through the owner's getters, so that this stand-in builds before DialogBuilder does.
package com.google.android.gms.internal.ads;

import android.os.Handler;
import android.os.Message;

import java.util.Set;

public final class Lk implements Handler.Callback {
    private final Object owner;

    public Lk(Object owner) {
        this.owner = owner;
    }

    private Object read(String getter) {
        try {
            return owner.getClass().getMethod(getter).invoke(owner);
        } catch (ReflectiveOperationException e) {
            throw new IllegalStateException(e);
        }
    }

    @Override
    @SuppressWarnings("unchecked")
    public boolean handleMessage(Message msg) {
        ol roundEnd = (ol) read("getMessage");
        for (Object entry : (Set<Object>) read("getPositiveText")) {
            Bl holder = (Bl) entry;
            if (!holder.d && holder.c) {
                Bl.Flags sent = holder.b;
                holder.b = new Bl.Flags();
                holder.c = false;
                roundEnd.c(holder.a, sent.m());
            }
        }
        return true;
    }
}
