/*
 * A shared Provider whose get boxes KeyModule.provide's result, always true, into a Boolean.
 * create always returns the single instance held in InstanceHolder, so every caller gets the same
 * factory object, and the static provide can be called without any instance.
 */
package com.sysazo.local.bike.presentation.aboutapp;

import dagger.internal.Provider;

public final class AboutThisAppViewModel_HiltModules_KeyModule_ProvideFactory implements Provider {
    @Override
    public Boolean get() {
        return Boolean.valueOf(provide());
    }

    public static AboutThisAppViewModel_HiltModules_KeyModule_ProvideFactory create() {
        return InstanceHolder.INSTANCE;
    }

    public static boolean provide() {
        return AboutThisAppViewModel_HiltModules.KeyModule.provide();
    }

    public static final class InstanceHolder {
        static final AboutThisAppViewModel_HiltModules_KeyModule_ProvideFactory INSTANCE = new AboutThisAppViewModel_HiltModules_KeyModule_ProvideFactory();

        private InstanceHolder() {
        }
    }
}
