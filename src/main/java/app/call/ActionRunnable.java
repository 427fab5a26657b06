/*
 * Runs one of several small actions, chosen by the integer code given to the constructor. As a
 * Runnable it can be handed to anything that takes one.
 */
package app.call;

import android.telecom.Call;
import android.util.Log;

import com.google.android.datatransport.runtime.scheduling.jobscheduling.AlarmManagerSchedulerBroadcastReceiver;
import com.google.firebase.crashlytics.internal.concurrency.CrashlyticsWorker;
import com.rendanex.ui.alert.CallAlertActivity;
import com.rendanex.ui.alert.FloatingView;

public final class ActionRunnable implements Runnable {
    public final int action;

    public ActionRunnable(int action) {
        this.action = action;
    }

    @Override
    public final void run() {
        switch (action) {
            // Stops the DTMF tone on the shared active call; when no call is active, nothing
            // happens.
            case 0:
                Call call = CallState.activeCall;
                if (call != null) {
                    call.stopDtmfTone();
                    return;
                }
                return;
            case 1:
                int i = CallAlertActivity.DEFAULT_STYLE_TYPE;
                Log.d("CallAlertActivity", "selectAlertBgItem");
                return;
            case 2:
                int i2 = FloatingView.INITIAL_STATE;
                return;
            case 3:
                Class<?> i3 = AlarmManagerSchedulerBroadcastReceiver.class;
                return;
            // Any code other than 0 to 3, such as 4 or -1, ends up here.
            default:
                CrashlyticsWorker.c();
                return;
        }
    }
}
