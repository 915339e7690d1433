/*
 * Exposes KeyModule's constant true as a Provider through one shared instance.
 */
package com.sysazo.local.bike.presentation.mypage.mainbike;

import dagger.internal.Provider;

public final class MainBikeRegisterViewModel_HiltModules_KeyModule_ProvideFactory implements Provider {
    /**
     * InstanceHolder delays creating the shared instance until the first call and relies on class
     * initialization to build it only once.
     */
    public static MainBikeRegisterViewModel_HiltModules_KeyModule_ProvideFactory create() {
        return InstanceHolder.INSTANCE;
    }

    public static boolean provide() {
        return MainBikeRegisterViewModel_HiltModules.KeyModule.provide();
    }

    @Override
    public Boolean get() {
        // Boxes the value on each call; the result is always true, because KeyModule.provide
        // returns a constant.
        return Boolean.valueOf(provide());
    }

    public static final class InstanceHolder {
        static final MainBikeRegisterViewModel_HiltModules_KeyModule_ProvideFactory INSTANCE = new MainBikeRegisterViewModel_HiltModules_KeyModule_ProvideFactory();

        private InstanceHolder() {
        }
    }
}
