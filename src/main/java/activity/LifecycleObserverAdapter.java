/*
 * Reacts to lifecycle events in one of three ways chosen by kind. Kind 0 cancels queued input on a
 * component activity's decor view at stop. Kind 1 clears the context, view models and fully-drawn
 * hooks at destroy. Any other kind sets a flag's started field on start and clears it on stop. The
 * target is cast on each event to the type its kind expects, so a mismatched pair throws
 * ClassCastException.
 */
package activity;

import platform.LifecycleFlag;

import android.app.Activity;
import android.view.View;
import android.view.ViewTreeObserver;
import android.view.Window;

import androidx.activity.ComponentActivity;
import androidx.lifecycle.Lifecycle;
import androidx.lifecycle.LifecycleEventObserver;
import androidx.lifecycle.LifecycleOwner;

public final class LifecycleObserverAdapter implements LifecycleEventObserver {
    public final int kind;
    public final Object target;

    public LifecycleObserverAdapter(int kind, Object target) {
        this.kind = kind;
        this.target = target;
    }

    @Override
    public final void onStateChanged(LifecycleOwner owner, Lifecycle.Event event) {
        int i = this.kind;
        Object obj = this.target;
        switch (i) {
            case 0:
                ComponentActivity host = (ComponentActivity) obj;
                if (event == Lifecycle.Event.ON_STOP) {
                    Window window = host.getWindow();
                    if (window != null) {
                        // peekDecorView returns null instead of creating the view, so a window
                        // that never built its decor view is left alone.
                        View decorView = window.peekDecorView();
                        if (decorView != null) {
                            decorView.cancelPendingInputEvents();
                        }
                    }
                }
                break;
            case 1:
                host = (ComponentActivity) obj;
                if (event == Lifecycle.Event.ON_DESTROY) {
                    // The available context is dropped on every destroy, including configuration
                    // changes.
                    ActivityInternals.contextAwareHelper(host).clearAvailableContext();
                    // View models survive a configuration change so the recreated activity can
                    // reuse them; they are cleared only on a final destroy.
                    if (!host.isChangingConfigurations()) {
                        host.getViewModelStore().clear();
                    }
                    // The executor object is detached both as a posted callback and as a draw
                    // listener, so it must implement both interfaces or one of the casts throws.
                    Object m = ActivityInternals.reportFullyDrawnExecutor(host);
                    Activity activity = host;
                    activity.getWindow().getDecorView().removeCallbacks((Runnable) m);
                    activity.getWindow().getDecorView().getViewTreeObserver().removeOnDrawListener((ViewTreeObserver.OnDrawListener) m);
                }
                break;
            default:
                LifecycleFlag flag = (LifecycleFlag) obj;
                if (event == Lifecycle.Event.ON_START) {
                    flag.started = true;
                    return;
                } else if (event == Lifecycle.Event.ON_STOP) {
                    flag.started = false;
                    return;
                }
        }
    }
}
