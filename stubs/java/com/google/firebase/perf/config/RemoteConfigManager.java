// Stand-in for Firebase Performance: its view of Remote Config. b(manager, activated) is the app's
// obfuscated name of the listener run when an activate call completes.
package com.google.firebase.perf.config;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

public class RemoteConfigManager {
    private static final RemoteConfigManager instance = new RemoteConfigManager();
    private volatile boolean configActivated;

    private RemoteConfigManager() {
    }

    @NonNull
    public static RemoteConfigManager getInstance() {
        return instance;
    }

    /** Records whether the last activate call changed the active configs. */
    public static void b(@NonNull RemoteConfigManager manager, @Nullable Boolean activated) {
        manager.configActivated = Boolean.TRUE.equals(activated);
    }

    public boolean isLastFetchActivated() {
        return configActivated;
    }
}
