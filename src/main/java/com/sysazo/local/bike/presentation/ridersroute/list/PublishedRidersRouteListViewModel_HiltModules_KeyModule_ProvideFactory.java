/*
 * Provider of the KeyModule flag: create always returns the one shared instance, and get boxes the
 * true returned by KeyModule.provide on each call.
 */
package com.sysazo.local.bike.presentation.ridersroute.list;

import dagger.internal.Provider;

public final class PublishedRidersRouteListViewModel_HiltModules_KeyModule_ProvideFactory implements Provider<Boolean> {
    public static PublishedRidersRouteListViewModel_HiltModules_KeyModule_ProvideFactory create() {
        return InstanceHolder.INSTANCE;
    }

    public static boolean provide() {
        return PublishedRidersRouteListViewModel_HiltModules.KeyModule.provide();
    }

    @Override
    public Boolean get() {
        return Boolean.valueOf(provide());
    }

    /**
     * The JVM initialises this holder only when create first reads INSTANCE, so the shared
     * instance is created lazily and exactly once.
     */
    public static final class InstanceHolder {
        static final PublishedRidersRouteListViewModel_HiltModules_KeyModule_ProvideFactory INSTANCE = new PublishedRidersRouteListViewModel_HiltModules_KeyModule_ProvideFactory();

        private InstanceHolder() {
        }
    }
}
