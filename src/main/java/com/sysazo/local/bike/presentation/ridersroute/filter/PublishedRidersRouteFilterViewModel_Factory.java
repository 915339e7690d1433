/*
 * Provider that creates a new PublishedRidersRouteFilterViewModel on each get(), while the factory
 * itself is one shared instance.
 */
package com.sysazo.local.bike.presentation.ridersroute.filter;

import dagger.internal.Provider;

public final class PublishedRidersRouteFilterViewModel_Factory implements Provider {

    /**
     * Holder class that defers creating the single factory until create() first reads INSTANCE,
     * relying on lazy class initialization.
     */
    public static final class InstanceHolder {
        static final PublishedRidersRouteFilterViewModel_Factory INSTANCE = new PublishedRidersRouteFilterViewModel_Factory();

        private InstanceHolder() {
        }
    }

    @Override
    public PublishedRidersRouteFilterViewModel get() {
        return newInstance();
    }

    public static PublishedRidersRouteFilterViewModel_Factory create() {
        return InstanceHolder.INSTANCE;
    }

    public static PublishedRidersRouteFilterViewModel newInstance() {
        return new PublishedRidersRouteFilterViewModel();
    }
}
