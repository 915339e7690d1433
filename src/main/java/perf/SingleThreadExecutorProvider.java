/*
 * Factory that creates a new single-thread scheduled executor on every get call.
 */
package perf;

import java.util.concurrent.Executors;

import factories.Factory;

public final class SingleThreadExecutorProvider implements Factory {

    @Override
    public final Object get() {
        return Executors.newSingleThreadScheduledExecutor();
    }
}
