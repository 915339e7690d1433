/*
 * Wraps a SettingMapViewModel as a Kotlin one-argument function. Each invoke casts its argument to
 * Throwable and forwards both values to the static SettingMapViewModel.onSettingChangeFailed,
 * returning its result.
 */
package com.sysazo.local.bike.presentation.setting.map;

import kotlin.jvm.functions.Function1;

public final class ViewModelErrorHandler implements Function1 {
    public final SettingMapViewModel viewModel;

    public ViewModelErrorHandler(SettingMapViewModel viewModel) {
        this.viewModel = viewModel;
    }

    @Override
    public final Object invoke(Object p1) {
        return SettingMapViewModel.onSettingChangeFailed(this.viewModel, (Throwable) p1);
    }
}
