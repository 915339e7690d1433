/*
 * Factory that builds a new PerfComponent on each get call from seven injected providers. get
 * calls each provider once, in constructor-argument order. It casts each result to the type
 * PerfComponent takes in that position, so a provider that returns another type fails with
 * ClassCastException.
 */
package perf.integration;

import app.util3.CrashReportingSetup;

import com.google.firebase.perf.config.RemoteConfigManager;
import com.google.firebase.perf.session.SessionManager;

import notification.InstanceFactory;
import di.components.ConfigProvider;
import di.components.CoreServiceProvider;
import di.components.MetricsProvider;
import di.components.PerfSingletonProvider;
import di.components.RemoteConfigManagerProvider;
import di.components.SessionManagerProvider;
import di.components.SettingsProvider;

import perf.config.PerfConfig;
import perf.identity.IdentityService;
import perf.inject.LazyDependency;

public final class PerfProvider implements InstanceFactory {
    public final CoreServiceProvider firebaseAppProvider;
    public final SettingsProvider configProvider;
    public final ConfigProvider sessionProvider;
    public final MetricsProvider flagsProvider;
    public final RemoteConfigManagerProvider remoteConfigProvider;
    public final PerfSingletonProvider sessionManagerProvider;
    public final SessionManagerProvider sessionManagerHolder;

    /**
     * Only stores the providers; none of them is called until get.
     */
    public PerfProvider(final CoreServiceProvider firebaseAppProvider,
                        final SettingsProvider configProvider,
                        final ConfigProvider sessionProvider,
                        final MetricsProvider flagsProvider,
                        final RemoteConfigManagerProvider remoteConfigProvider,
                        final PerfSingletonProvider sessionManagerProvider,
                        final SessionManagerProvider sessionManagerHolder) {

        this.firebaseAppProvider = firebaseAppProvider;
        this.configProvider = configProvider;
        this.sessionProvider = sessionProvider;
        this.flagsProvider = flagsProvider;
        this.remoteConfigProvider = remoteConfigProvider;
        this.sessionManagerProvider = sessionManagerProvider;
        this.sessionManagerHolder = sessionManagerHolder;
    }

    /**
     * Mapping of fields to arguments: firebaseAppProvider gives the CrashReportingSetup, and
     * configProvider and flagsProvider give the second and fourth LazyDependency. sessionProvider
     * gives the IdentityService, remoteConfigProvider the RemoteConfigManager,
     * sessionManagerProvider the PerfConfig and sessionManagerHolder the SessionManager.
     */
    @Override
    public final Object get() {
        return new PerfComponent(
            (CrashReportingSetup) this.firebaseAppProvider.get(),
            (LazyDependency) this.configProvider.get(),
            (IdentityService) this.sessionProvider.get(),
            (LazyDependency) this.flagsProvider.get(),
            (RemoteConfigManager) this.remoteConfigProvider.get(),
            (PerfConfig) this.sessionManagerProvider.get(),
            (SessionManager) this.sessionManagerHolder.get()
        );
    }
}
