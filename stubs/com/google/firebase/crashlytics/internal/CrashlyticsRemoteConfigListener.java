// Stand-in for Crashlytics' listener of Remote Config updates (firebase-crashlytics is not served): nothing
// calls it, since the stand-in records nothing.
package com.google.firebase.crashlytics.internal;

public interface CrashlyticsRemoteConfigListener {
}
