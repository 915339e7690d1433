/*
 * A Provider that builds a new AboutThisAppViewModel through its no-argument constructor on every
 * get call. create always returns the one shared factory, which InstanceHolder creates when it is
 * first accessed.
 */
package com.sysazo.local.bike.presentation.aboutapp;

import dagger.internal.Provider;

public final class AboutThisAppViewModel_Factory implements Provider {
    @Override
    public AboutThisAppViewModel get() {
        return newInstance();
    }

    public static AboutThisAppViewModel_Factory create() {
        return InstanceHolder.INSTANCE;
    }

    public static AboutThisAppViewModel newInstance() {
        return new AboutThisAppViewModel();
    }

    public static final class InstanceHolder {
        static final AboutThisAppViewModel_Factory INSTANCE = new AboutThisAppViewModel_Factory();

        private InstanceHolder() {
        }
    }
}
