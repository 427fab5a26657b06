// Stands in for the Google Mobile Ads SDK's internal listener-set delivery (renamed Uk): sends one
// event to every listener that is not released, noting the event index for the round's end.
package com.google.android.gms.internal.ads;

import java.util.concurrent.CopyOnWriteArraySet;

public final class Uk implements Runnable {
    private final int eventIndex;
    private final CopyOnWriteArraySet<Object> listeners;
    private final dl event;

    public Uk(int eventIndex, int unused, CopyOnWriteArraySet<Object> listeners, dl event) {
        this.eventIndex = eventIndex;
        this.listeners = listeners;
        this.event = event;
    }

    @Override
    public void run() {
        for (Object entry : listeners) {
            Bl holder = (Bl) entry;
            if (holder.d) continue;
            if (eventIndex != -1) holder.b.add(eventIndex);
            holder.c = true;
            event.a(holder.a);
        }
    }
}
