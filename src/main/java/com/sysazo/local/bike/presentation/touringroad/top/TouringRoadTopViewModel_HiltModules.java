/*
 * Holds the Hilt registration pieces for TouringRoadTopViewModel. BindsModule's abstract binds
 * exposes it as a ViewModel, and KeyModule supplies a constant flag.
 */
package com.sysazo.local.bike.presentation.touringroad.top;

import androidx.lifecycle.ViewModel;

public final class TouringRoadTopViewModel_HiltModules {
    private TouringRoadTopViewModel_HiltModules() {
    }

    public static abstract class BindsModule {
        private BindsModule() {
        }

        public abstract ViewModel binds(TouringRoadTopViewModel touringRoadTopViewModel);
    }

    public static final class KeyModule {
        private KeyModule() {
        }

        public static boolean provide() {
            // Always true. TouringRoadTopViewModel_HiltModules_KeyModule_ProvideFactory reads it.
            return true;
        }
    }
}
