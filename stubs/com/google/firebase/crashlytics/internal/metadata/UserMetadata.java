// Stand-in for Crashlytics' user metadata (firebase-crashlytics is not served): the shrunk b(metadata, list),
// which would store rollout keys, records nothing.
package com.google.firebase.crashlytics.internal.metadata;

import java.util.List;

public class UserMetadata {
    public static void b(UserMetadata metadata, List<?> values) {
    }
}
