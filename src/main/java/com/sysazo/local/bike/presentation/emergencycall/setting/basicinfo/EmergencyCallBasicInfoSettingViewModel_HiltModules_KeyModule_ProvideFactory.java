/*
 * Supplies KeyModule's constant as a Provider of Boolean through one shared instance.
 */
package com.sysazo.local.bike.presentation.emergencycall.setting.basicinfo;

import dagger.internal.Provider;

public final class EmergencyCallBasicInfoSettingViewModel_HiltModules_KeyModule_ProvideFactory implements Provider<Boolean> {

    /**
     * The shared instance is created when create first touches InstanceHolder, and JVM class
     * initialization makes that happen only once.
     */
    public static final class InstanceHolder {
        static final EmergencyCallBasicInfoSettingViewModel_HiltModules_KeyModule_ProvideFactory INSTANCE = new EmergencyCallBasicInfoSettingViewModel_HiltModules_KeyModule_ProvideFactory();

        private InstanceHolder() {
        }
    }

    public static EmergencyCallBasicInfoSettingViewModel_HiltModules_KeyModule_ProvideFactory create() {
        return InstanceHolder.INSTANCE;
    }

    public static boolean provide() {
        return EmergencyCallBasicInfoSettingViewModel_HiltModules.KeyModule.provide();
    }

    @Override
    public Boolean get() {
        // Always returns Boolean.TRUE, boxed from KeyModule.provide.
        return Boolean.valueOf(provide());
    }
}
