/*
 * Stateless factory returning the Firebase Performance RemoteConfigManager singleton on each get,
 * after Preconditions.checkNotNull.
 */
package di.components;

import com.google.firebase.perf.config.RemoteConfigManager;

import dependency.Factory;
import dependency.Preconditions;

public final class RemoteConfigManagerProvider implements Factory {

    @Override
    public final Object get() {
        RemoteConfigManager instance = RemoteConfigManager.getInstance();
        Preconditions.checkNotNull(instance);
        return instance;
    }
}
