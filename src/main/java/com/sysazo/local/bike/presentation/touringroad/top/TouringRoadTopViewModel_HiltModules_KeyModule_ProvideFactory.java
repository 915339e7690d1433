/*
 * Exposes KeyModule's constant as a Provider<Boolean> through one shared instance.
 */
package com.sysazo.local.bike.presentation.touringroad.top;

import dagger.internal.Provider;

public final class TouringRoadTopViewModel_HiltModules_KeyModule_ProvideFactory implements Provider<Boolean> {
    public static final class InstanceHolder {
        /**
         * The holder class is initialized on first use of create, so the instance is built lazily,
         * and JVM class initialization makes that thread-safe.
         */
        static final TouringRoadTopViewModel_HiltModules_KeyModule_ProvideFactory INSTANCE = new TouringRoadTopViewModel_HiltModules_KeyModule_ProvideFactory();

        private InstanceHolder() {
        }
    }

    public static TouringRoadTopViewModel_HiltModules_KeyModule_ProvideFactory create() {
        return InstanceHolder.INSTANCE;
    }

    public static boolean provide() {
        return TouringRoadTopViewModel_HiltModules.KeyModule.provide();
    }

    @Override
    public Boolean get() {
        // Boxes the constant true. Boolean.valueOf returns the cached Boolean.TRUE, not a new
        // object.
        return Boolean.valueOf(provide());
    }
}
