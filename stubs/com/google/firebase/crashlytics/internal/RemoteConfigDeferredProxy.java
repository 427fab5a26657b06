// Stand-in for Crashlytics' deferred hook-up to Remote Config (firebase-crashlytics is not served): the shrunk
// handler a(listener, provider) hooks nothing up, since the stand-in records nothing.
package com.google.firebase.crashlytics.internal;

import com.google.firebase.inject.Provider;

public final class RemoteConfigDeferredProxy {
    private RemoteConfigDeferredProxy() {
    }

    public static void a(CrashlyticsRemoteConfigListener listener, Provider<?> provider) {
    }
}
