/*
 * Factory whose get reads the ConfigHolder from its CoreDependencies on every call and passes it
 * through Preconditions.checkNotNull before returning it.
 */
package di.components;

import config.ConfigHolder;
import dependency.Factory;
import dependency.Preconditions;

public final class ConfigProvider implements Factory {

    public final CoreDependencies factory;

    public ConfigProvider(CoreDependencies factory) {
        this.factory = factory;
    }

    @Override
    public final Object get() {
        ConfigHolder config = factory.config;
        Preconditions.checkNotNull(config);
        return config;
    }
}
