/*
 * Supplies the boolean from EmergencyCallViewModel_HiltModules.KeyModule.provide, which is always
 * true, through one shared factory instance.
 */
package com.sysazo.local.bike.presentation.emergencycall.call;

import dagger.internal.Provider;

public final class EmergencyCallViewModel_HiltModules_KeyModule_ProvideFactory implements Provider {

    /**
     * Returns the same instance on every call; the InstanceHolder nested class creates it when
     * that class is first initialised.
     */
    public static EmergencyCallViewModel_HiltModules_KeyModule_ProvideFactory create() {
        return InstanceHolder.INSTANCE;
    }

    public static boolean provide() {
        return EmergencyCallViewModel_HiltModules.KeyModule.provide();
    }

    @Override // dagger.internal.Provider
    public Boolean get() {
        return provide();
    }

    public static final class InstanceHolder {
        static final EmergencyCallViewModel_HiltModules_KeyModule_ProvideFactory INSTANCE = new EmergencyCallViewModel_HiltModules_KeyModule_ProvideFactory();

        private InstanceHolder() {
        }
    }
}
