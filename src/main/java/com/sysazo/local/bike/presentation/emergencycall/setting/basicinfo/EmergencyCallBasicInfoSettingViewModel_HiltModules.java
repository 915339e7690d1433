/*
 * Groups two module holders for the basic-info settings view model: one declares binding the view
 * model as a ViewModel, and the other supplies a constant true.
 */
package com.sysazo.local.bike.presentation.emergencycall.setting.basicinfo;

import androidx.lifecycle.ViewModel;

public final class EmergencyCallBasicInfoSettingViewModel_HiltModules {

    private EmergencyCallBasicInfoSettingViewModel_HiltModules() {
    }

    public abstract static class BindsModule {
        private BindsModule() {
        }

        public abstract ViewModel binds(EmergencyCallBasicInfoSettingViewModel viewModel);
    }

    public static final class KeyModule {
        private KeyModule() {
        }

        public static boolean provide() {
            return true;
        }
    }
}
