/*
 * Groups two holder classes: BindsModule declares EmergencyCallViewModel as a ViewModel binding,
 * and KeyModule supplies a constant true.
 */
package com.sysazo.local.bike.presentation.emergencycall.call;

import androidx.lifecycle.ViewModel;

public final class EmergencyCallViewModel_HiltModules {

    public static abstract class BindsModule {
        private BindsModule() {
        }

        public abstract ViewModel binds(EmergencyCallViewModel emergencyCallViewModel);
    }

    public static final class KeyModule {
        private KeyModule() {
        }

        public static boolean provide() {
            return true;
        }
    }

    /**
     * Private constructors here and in both nested classes keep all three from being instantiated.
     */
    private EmergencyCallViewModel_HiltModules() {
    }
}
