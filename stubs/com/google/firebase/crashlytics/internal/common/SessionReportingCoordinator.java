// Stand-in for Crashlytics' report sender (firebase-crashlytics is not served): the shrunk completion step
// b(coordinator, task) sends nothing and says so.
package com.google.firebase.crashlytics.internal.common;

import com.google.android.gms.tasks.Task;

public class SessionReportingCoordinator {
    public static boolean b(SessionReportingCoordinator coordinator, Task<?> task) {
        return false;
    }
}
