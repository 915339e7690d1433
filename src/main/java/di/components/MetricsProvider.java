/*
 * Factory returning the Lazy MetricsClient wrapper from its CoreDependencies rather than the
 * client itself, so get never resolves the wrapper. The wrapper is passed through
 * Preconditions.checkNotNull first.
 */
package di.components;

import deferred.Lazy;
import dependency.Factory;
import dependency.Preconditions;
import metrics.MetricsClient;

public final class MetricsProvider implements Factory {

    public final CoreDependencies factory;

    public MetricsProvider(CoreDependencies factory) {
        this.factory = factory;
    }

    @Override
    public final Object get() {
        Lazy<MetricsClient> metrics = factory.metrics;
        Preconditions.checkNotNull(metrics);
        return metrics;
    }
}
