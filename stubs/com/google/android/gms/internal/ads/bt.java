// Stands in for a Mobile Ads SDK internal report target (renamed bt): the result of the task that
// app.task2.MultiTask's continuation kind reports on.
package com.google.android.gms.internal.ads;

public final class bt {
    public String a;
}
