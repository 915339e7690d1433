/*
 * Holds four dependencies fixed at construction, which the provider factories in this package read
 * on each get.
 */
package di.components;

import app.util3.CrashReportingSetup;
import config.ConfigHolder;
import deferred.Lazy;
import metrics.MetricsClient;
import settings.Settings;

public final class CoreDependencies {

    public final CrashReportingSetup core;
    public final ConfigHolder config;
    /**
     * Settings and metrics are kept as Lazy wrappers, and their providers return the wrappers, not
     * the resolved objects.
     */
    public final Lazy<Settings> settings;
    public final Lazy<MetricsClient> metrics;

    public CoreDependencies(CrashReportingSetup core, ConfigHolder config,
                            Lazy<Settings> settings, Lazy<MetricsClient> metrics) {
        this.core = core;
        this.config = config;
        this.settings = settings;
        this.metrics = metrics;
    }
}
