// Stand-in for Firebase Storage's per-kind listener list of a task (firebase-storage is not served): a(activity,
// executor, listener) is the name under which the shrunk callers add a success, failure or progress listener.
package com.google.firebase.storage;

import android.app.Activity;

import java.util.HashMap;
import java.util.concurrent.ConcurrentLinkedQueue;
import java.util.concurrent.Executor;

public final class TaskListenerImpl<ListenerT> {
    interface Adder<ListenerT> {
        void add(Activity activity, Executor executor, ListenerT listener);
    }

    private final Adder<ListenerT> adder;
    /** The task whose lock guards the lists, the listeners' handlers, and the listeners in order. */
    public Object owner;
    public final HashMap<Object, Object> handlers = new HashMap<>();
    public final ConcurrentLinkedQueue<Object> queue = new ConcurrentLinkedQueue<>();

    TaskListenerImpl(Adder<ListenerT> adder) {
        this.adder = adder;
    }

    public void a(Activity activity, Executor executor, ListenerT listener) {
        adder.add(activity, executor, listener);
    }
}
