// Stands in for Firebase Installations' API (not served): the installation whose id and token
// Remote Config's realtime client would send; nothing here has one.
package com.google.firebase.installations;

public interface FirebaseInstallationsApi {
}
