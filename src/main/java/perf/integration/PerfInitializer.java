/*
 * On app startup, looks up the performance component through the crash-reporting setup singleton.
 * If that lookup throws IllegalStateException, a warning carrying the exception is logged and
 * startup carries on.
 */
package perf.integration;

import app.util3.CrashReportingSetup;

import perf.logging.PerfLogger;
import perf.monitor.AppMonitor;

public final class PerfInitializer implements AppMonitor.StartupCallback {
    public static final PerfLogger LOGGER = PerfLogger.getInstance();

    @Override
    public final void onStartup() {
        try {
            final PerfLogger logger = PerfComponent.logger;

            final PerfComponent component = CrashReportingSetup.getInstance()
                .get(PerfComponent.class);
        } catch (final IllegalStateException ex) {
            LOGGER.warn("FirebaseApp is not initialized. Firebase Performance will not be collecting any performance metrics until initialized. %s", ex);
        }
    }
}
