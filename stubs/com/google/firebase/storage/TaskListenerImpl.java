// Stand-in for Firebase Storage's per-kind listener list of a task (firebase-storage is not served): a(activity,
// executor, listener) is the name under which the shrunk callers add a success, failure or progress listener.
package com.google.firebase.storage;

import android.app.Activity;

import java.util.concurrent.Executor;

public final class TaskListenerImpl<ListenerT> {
    interface Adder<ListenerT> {
        void add(Activity activity, Executor executor, ListenerT listener);
    }

    private final Adder<ListenerT> adder;

    TaskListenerImpl(Adder<ListenerT> adder) {
        this.adder = adder;
    }

    public void a(Activity activity, Executor executor, ListenerT listener) {
        adder.add(activity, executor, listener);
    }
}
