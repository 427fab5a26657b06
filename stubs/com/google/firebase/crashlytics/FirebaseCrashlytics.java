// Stand-in for Firebase Crashlytics (firebase-crashlytics is not served): records nothing.
package com.google.firebase.crashlytics;

public class FirebaseCrashlytics {
    private static final FirebaseCrashlytics INSTANCE = new FirebaseCrashlytics();

    public static FirebaseCrashlytics getInstance() {
        return INSTANCE;
    }

    /**
     * Drops the throwable, where the library records it as a non-fatal report.
     */
    public void recordException(Throwable throwable) {
    }
}
