// Stand-in for the shrunk name of Firebase Storage's StorageTask (firebase-storage is not served): a transfer
// that starts from the main looper, so that listeners added right after the call see all of it. w() does the
// transfer and q() settles the task; success and failure go through a play-services Task, progress to the
// progress listeners (on the main thread unless an executor is given). a is the task's lock; b, c and f are
// the success, failure and progress listener lists under the names the shrunk callers use.
package com.google.firebase.storage;

import android.app.Activity;

import com.google.android.gms.tasks.OnFailureListener;
import com.google.android.gms.tasks.OnSuccessListener;
import com.google.android.gms.tasks.Task;
import com.google.android.gms.tasks.TaskCompletionSource;

import java.util.List;
import java.util.concurrent.CopyOnWriteArrayList;
import java.util.concurrent.Executor;

public abstract class o_2<ResultT> extends Task<ResultT> {
    public final Object a = new Object();
    public final TaskListenerImpl<OnSuccessListener<? super ResultT>> b = new TaskListenerImpl<>((activity, executor, listener) -> {
        if (activity != null) addOnSuccessListener(activity, listener);
        else if (executor != null) addOnSuccessListener(executor, listener);
        else addOnSuccessListener(listener);
    });
    public final TaskListenerImpl<OnFailureListener> c = new TaskListenerImpl<>((activity, executor, listener) -> {
        if (activity != null) addOnFailureListener(activity, listener);
        else if (executor != null) addOnFailureListener(executor, listener);
        else addOnFailureListener(listener);
    });
    /**
     * The activity is ignored. Unlike the library's activity-scoped listeners, a progress listener
     * here is not removed when the activity stops.
     */
    public final TaskListenerImpl<OnProgressListener<? super ResultT>> f = new TaskListenerImpl<>((activity, executor, listener) ->
            addOnProgressListener(executor, listener));

    private final TaskCompletionSource<ResultT> source = new TaskCompletionSource<>();
    private final List<Object[]> progressListeners = new CopyOnWriteArrayList<>();
    private final FirebaseStorage storage;
    private ResultT result;
    private Exception failure;

    o_2(FirebaseStorage storage) {
        this.storage = storage;
    }

    void queue() {
        storage.main.post(() -> {
            try {
                w();
            } finally {
                q();
            }
        });
    }

    /** Does the transfer, calling succeed or fail at its end. */
    public abstract void w();

    /** Settles the task with what w() left; a transfer that left nothing fails. */
    public void q() {
        synchronized (a) {
            if (source.getTask().isComplete()) return;
            if (result != null) source.setResult(result);
            else source.setException(failure != null ? failure : new IllegalStateException("The transfer stopped unfinished"));
        }
    }

    void succeed(ResultT snapshot) {
        result = snapshot;
    }

    void fail(Exception e) {
        failure = e;
    }

    @SuppressWarnings("unchecked")
    void progress(ResultT snapshot) {
        for (Object[] entry : progressListeners) {
            OnProgressListener<? super ResultT> listener = (OnProgressListener<? super ResultT>) entry[1];
            Executor executor = (Executor) entry[0];
            if (executor != null) executor.execute(() -> listener.onProgress(snapshot));
            else storage.main.post(() -> listener.onProgress(snapshot));
        }
    }

    public o_2<ResultT> addOnProgressListener(OnProgressListener<? super ResultT> listener) {
        return addOnProgressListener(null, listener);
    }

    public o_2<ResultT> addOnProgressListener(Executor executor, OnProgressListener<? super ResultT> listener) {
        progressListeners.add(new Object[]{executor, listener});
        return this;
    }

    @Override
    public o_2<ResultT> addOnSuccessListener(OnSuccessListener<? super ResultT> listener) {
        source.getTask().addOnSuccessListener(listener);
        return this;
    }

    @Override
    public o_2<ResultT> addOnSuccessListener(Activity activity, OnSuccessListener<? super ResultT> listener) {
        source.getTask().addOnSuccessListener(activity, listener);
        return this;
    }

    @Override
    public o_2<ResultT> addOnSuccessListener(Executor executor, OnSuccessListener<? super ResultT> listener) {
        source.getTask().addOnSuccessListener(executor, listener);
        return this;
    }

    @Override
    public o_2<ResultT> addOnFailureListener(OnFailureListener listener) {
        source.getTask().addOnFailureListener(listener);
        return this;
    }

    @Override
    public o_2<ResultT> addOnFailureListener(Activity activity, OnFailureListener listener) {
        source.getTask().addOnFailureListener(activity, listener);
        return this;
    }

    @Override
    public o_2<ResultT> addOnFailureListener(Executor executor, OnFailureListener listener) {
        source.getTask().addOnFailureListener(executor, listener);
        return this;
    }

    @Override
    public Exception getException() {
        return source.getTask().getException();
    }

    @Override
    public ResultT getResult() {
        return source.getTask().getResult();
    }

    @Override
    public <X extends Throwable> ResultT getResult(Class<X> exceptionType) throws X {
        return source.getTask().getResult(exceptionType);
    }

    /**
     * Always false, since this stub has no cancel, unlike StorageTask.
     */
    @Override
    public boolean isCanceled() {
        return false;
    }

    @Override
    public boolean isComplete() {
        return source.getTask().isComplete();
    }

    @Override
    public boolean isSuccessful() {
        return source.getTask().isSuccessful();
    }
}
