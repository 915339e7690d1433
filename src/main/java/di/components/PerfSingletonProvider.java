/*
 * Stateless factory returning PerfMonitor.getInstance() on each get, passed through
 * Preconditions.checkNotNull.
 */
package di.components;

import dependency.Factory;
import dependency.Preconditions;
import perf.PerfMonitor;

public final class PerfSingletonProvider implements Factory {

    @Override
    public final Object get() {
        PerfMonitor instance = PerfMonitor.getInstance();
        Preconditions.checkNotNull(instance);
        return instance;
    }
}
