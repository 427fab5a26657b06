// Stand-in for Crashlytics' core (firebase-crashlytics is not served): the shrunk i(core, throwable, keys), which
// would log a non-fatal, records nothing.
package com.google.firebase.crashlytics.internal.common;

import java.util.Map;

public class CrashlyticsCore {
    public static void i(CrashlyticsCore core, Throwable throwable, Map<String, String> customKeys) {
    }
}
