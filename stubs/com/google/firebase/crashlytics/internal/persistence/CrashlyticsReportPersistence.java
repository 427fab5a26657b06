// Stand-in for Crashlytics' report store (firebase-crashlytics is not served): it writes no report files; c and
// d are the shrunk comparators by which report files are ordered, here by name.
package com.google.firebase.crashlytics.internal.persistence;

import java.io.File;

public final class CrashlyticsReportPersistence {
    private CrashlyticsReportPersistence() {
    }

    public static int c(File a, File b) {
        return a.getName().compareTo(b.getName());
    }

    public static int d(File a, File b) {
        return a.getName().compareTo(b.getName());
    }
}
