// Stands in for Remote Config's realtime HTTP client (Remote Config is not served): there is no
// realtime server, so it keeps what it was made with and never connects; listeners is the set that
// its handler shares with it.
package com.google.firebase.remoteconfig.internal;

import android.content.Context;
import com.google.firebase.FirebaseApp;
import com.google.firebase.installations.FirebaseInstallationsApi;
import java.util.Set;
import java.util.concurrent.ScheduledExecutorService;

public class ConfigRealtimeHttpClient {
    public final Set<Object> listeners;
    public final ScheduledExecutorService executor;

    /**
     * Keeps only the listener set and executor; the other arguments are dropped.
     */
    public ConfigRealtimeHttpClient(FirebaseApp app, FirebaseInstallationsApi installations,
            ConfigFetchHandler fetchHandler, ConfigCacheClient cache, Context context,
            Set<Object> listeners, ConfigMetadataClient metadata, ScheduledExecutorService executor) {
        this.listeners = listeners;
        this.executor = executor;
    }
}
