/*
 * Wraps a SettingMapViewModel, a key and a flag as a Kotlin one-argument function. Each invoke
 * casts its argument to Boolean and forwards all four values to the static
 * SettingMapViewModel.onSweptPathChanged, returning its result.
 */
package com.sysazo.local.bike.presentation.setting.map;

import kotlin.jvm.functions.Function1;

public final class MainMenuSettingCallback implements Function1 {

    public final SettingMapViewModel viewModel;
    public final boolean enabled;
    public final String key;

    /**
     * The constructor takes viewModel, key, enabled, but invoke forwards them in the order
     * viewModel, enabled, key.
     */
    public MainMenuSettingCallback(SettingMapViewModel viewModel, String key, boolean enabled) {
        this.viewModel = viewModel;
        this.enabled = enabled;
        this.key = key;
    }

    @Override
    public final Object invoke(Object p1) {
        // An argument that is not a Boolean throws ClassCastException here.
        return SettingMapViewModel.onSweptPathChanged(this.viewModel, this.enabled, this.key, (Boolean) p1);
    }
}
