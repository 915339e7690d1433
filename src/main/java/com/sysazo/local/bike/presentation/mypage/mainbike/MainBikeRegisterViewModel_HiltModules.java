/*
 * Groups the two Hilt modules for MainBikeRegisterViewModel. BindsModule exposes it as a ViewModel
 * binding, and KeyModule supplies a constant true marker for its key.
 */
package com.sysazo.local.bike.presentation.mypage.mainbike;

import androidx.lifecycle.ViewModel;

public final class MainBikeRegisterViewModel_HiltModules {

    public abstract static class BindsModule {
        public abstract ViewModel binds(MainBikeRegisterViewModel mainBikeRegisterViewModel);

        private BindsModule() {
        }
    }

    public static final class KeyModule {
        public static boolean provide() {
            return true;
        }

        private KeyModule() {
        }
    }

    private MainBikeRegisterViewModel_HiltModules() {
    }
}
