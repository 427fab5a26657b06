// Stand-in for Crashlytics' component registrar (firebase-crashlytics is not served), on the served
// firebase-components API: it offers the one FirebaseCrashlytics, which records nothing; a(registrar, container)
// is the shrunk name of its factory.
package com.google.firebase.crashlytics;

import com.google.firebase.components.Component;
import com.google.firebase.components.ComponentContainer;
import com.google.firebase.components.ComponentRegistrar;

import java.util.Collections;
import java.util.List;

public class CrashlyticsRegistrar implements ComponentRegistrar {
    public static FirebaseCrashlytics a(CrashlyticsRegistrar registrar, ComponentContainer container) {
        return FirebaseCrashlytics.getInstance();
    }

    @Override
    public List<Component<?>> getComponents() {
        return Collections.singletonList(Component.builder(FirebaseCrashlytics.class).factory(c -> a(this, c)).build());
    }
}
