/*
 * Provider that returns the key module's value boxed as a Boolean, which is always true, from one
 * shared factory instance.
 */
package com.sysazo.local.bike.presentation.ridersroute.filter;

import dagger.internal.Provider;

public final class PublishedRidersRouteFilterViewModel_HiltModules_KeyModule_ProvideFactory implements Provider {

    public static final class InstanceHolder {
        static final PublishedRidersRouteFilterViewModel_HiltModules_KeyModule_ProvideFactory INSTANCE = new PublishedRidersRouteFilterViewModel_HiltModules_KeyModule_ProvideFactory();

        private InstanceHolder() {
        }
    }

    /**
     * Delegates to the static provide() and boxes its result with Boolean.valueOf, so each call
     * returns Boolean.TRUE.
     */
    @Override
    public Boolean get() {
        return Boolean.valueOf(provide());
    }

    public static PublishedRidersRouteFilterViewModel_HiltModules_KeyModule_ProvideFactory create() {
        return InstanceHolder.INSTANCE;
    }

    public static boolean provide() {
        return PublishedRidersRouteFilterViewModel_HiltModules.KeyModule.provide();
    }
}
