// Stands in for Remote Config's ConfigMetadataClient (Remote Config is not served; the stand-in
// com.google.firebase.remoteconfig.FirebaseRemoteConfig holds the app's defaults): only passed on to
// the realtime client, which keeps it.
package com.google.firebase.remoteconfig.internal;

public class ConfigMetadataClient {
}
