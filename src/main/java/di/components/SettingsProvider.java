/*
 * Factory returning the Lazy Settings wrapper from its CoreDependencies as it is, without
 * resolving it, after Preconditions.checkNotNull. The field is read on each get.
 */
package di.components;

import deferred.Lazy;
import dependency.Factory;
import dependency.Preconditions;
import settings.Settings;

public final class SettingsProvider implements Factory {

    public final CoreDependencies factory;

    public SettingsProvider(CoreDependencies factory) {
        this.factory = factory;
    }

    @Override
    public final Object get() {
        Lazy<Settings> settings = factory.settings;
        Preconditions.checkNotNull(settings);
        return settings;
    }
}
