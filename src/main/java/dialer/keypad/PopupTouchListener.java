/*
 * Turns one keypad key's motion events into press, long-press and release callbacks. On touch-down
 * it types the key through the host and notifies the presenter, and with repeat set it schedules a
 * KeyRepeatRunnable on the host's main handler after the long-press timeout. Lifting, cancelling
 * or sliding out of the key's visible area reports a release and, with repeat set, drops the
 * scheduled runnable. It always returns false, so the touch is never consumed.
 */
package dialer.keypad;

import android.graphics.Rect;
import android.os.Handler;
import android.view.MotionEvent;
import android.view.View;

import kotlin.math.MathKt;

import callfragment.KeypadPresenter;

public final class PopupTouchListener implements View.OnTouchListener {
    public final KeypadFragment host;
    public final char key;
    public final View view;
    public final boolean repeat;

    public PopupTouchListener(KeypadFragment host, char key, View view, boolean repeat) {
        this.host = host;
        this.key = key;
        this.view = view;
        this.repeat = repeat;
    }

    @Override
    public final boolean onTouch(View v, MotionEvent event) {
        KeypadFragment host = this.host;
        char key = this.key;
        View view = this.view;
        boolean repeat = this.repeat;
        switch (event.getAction()) {
            case MotionEvent.ACTION_UP:
            case MotionEvent.ACTION_CANCEL:
                KeypadPresenter presenter = host.presenter;
                if (presenter != null) {
                    presenter.onKeyReleased(key);
                }
                if (repeat) {
                    // removeCallbacksAndMessages(null) clears everything pending on the shared
                    // handler, not only this key's runnable.
                    host.mainHandler.removeCallbacksAndMessages(null);
                }
                break;
            case MotionEvent.ACTION_DOWN:
                host.sendKey(key, view);
                KeypadPresenter presenter2 = host.presenter;
                if (presenter2 != null) {
                    presenter2.onKeyPressed(key, view);
                }
                KeypadPresenter presenter3 = host.presenter;
                if (presenter3 != null) {
                    presenter3.onKeyDown(key);
                }
                if (repeat) {
                    Handler handler = host.mainHandler;
                    // Clearing first means a second touch-down before the timeout restarts the
                    // wait instead of queuing two runnables.
                    handler.removeCallbacksAndMessages(null);
                    handler.postDelayed(new KeyRepeatRunnable(host, key, view), host.longPressTimeout);
                }
                break;
            case MotionEvent.ACTION_MOVE:
                // The key counts as released once the finger leaves the view's visible area.
                boolean contains;
                // NaN raw coordinates count as outside; otherwise a point such as (120.6, 40.2)
                // rounds to (121, 40) before the containment test.
                if (!Float.isNaN(event.getRawX()) && !Float.isNaN(event.getRawY())) {
                    Rect rect = new Rect();
                    view.getGlobalVisibleRect(rect);
                    contains = rect.contains(MathKt.roundToInt(event.getRawX()), MathKt.roundToInt(event.getRawY()));
                } else {
                    contains = false;
                }
                // This runs on every move event outside the area, so onKeyReleased can be called
                // more than once per touch.
                if (!contains) {
                    KeypadPresenter presenter4 = host.presenter;
                    if (presenter4 != null) {
                        presenter4.onKeyReleased(key);
                    }
                    if (repeat) {
                        host.mainHandler.removeCallbacksAndMessages(null);
                    }
                }
                break;
        }
        return false;
    }
}
