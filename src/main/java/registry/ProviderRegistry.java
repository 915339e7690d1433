package registry;

import java.util.ArrayList;
import java.util.List;

/**
 * Where sensor data providers register themselves while a registry is installed (instance is null
 * until one is); the list is guarded by its own monitor.
 */
public final class ProviderRegistry {
    public static ProviderRegistry instance;

    public final List<Object> providers = new ArrayList<>();
}
