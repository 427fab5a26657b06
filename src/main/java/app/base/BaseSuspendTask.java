package app.base;

import android.os.Handler;
import android.os.Looper;
import android.util.Log;

import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;

/**
 * A one-shot task: doInBackground(arg) runs on a worker thread, then onPostExecute gets its result
 * on the main thread. A failure in the background gives onPostExecute a null result.
 */
public abstract class BaseSuspendTask {
    /**
     * A cached pool gives each task a thread and reuses idle ones. Tasks run in parallel, in no
     * set order.
     */
    static final ExecutorService EXECUTOR = Executors.newCachedThreadPool();

    /** The value handed to doInBackground. */
    public Object arg;

    public BaseSuspendTask(Object arg) {
        this.arg = arg;
    }

    public abstract Object doInBackground(Object arg);

    public void onPostExecute(Object result) {
    }

    public void execute() {
        // The main-thread handler is built per call, so execute may be called from any thread.
        Handler main = new Handler(Looper.getMainLooper());
        EXECUTOR.execute(() -> {
            Object result = null;
            try {
                result = doInBackground(arg);
            } catch (Exception e) {
                Log.e("BaseSuspendTask", "doInBackground", e);
            }
            // The result is copied into a local so the posted lambda can capture it.
            Object done = result;
            main.post(() -> onPostExecute(done));
        });
    }
}
