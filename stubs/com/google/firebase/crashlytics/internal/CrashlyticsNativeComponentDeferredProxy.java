// Stand-in for Crashlytics' deferred native-crash component (firebase-crashlytics is not served): the shrunk
// handler b(proxy, provider) takes no component, since the stand-in records nothing.
package com.google.firebase.crashlytics.internal;

import com.google.firebase.inject.Provider;

public class CrashlyticsNativeComponentDeferredProxy {
    public static void b(CrashlyticsNativeComponentDeferredProxy proxy, Provider<?> provider) {
    }
}
