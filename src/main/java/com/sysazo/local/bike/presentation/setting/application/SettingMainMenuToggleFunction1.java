/*
 * A one-argument callback bound to one SettingApplicationViewModel. Each invoke casts its argument
 * to Boolean and passes it, with the view model, to SettingApplicationViewModel.updateBackLight,
 * returning that result.
 */
package com.sysazo.local.bike.presentation.setting.application;

import kotlin.jvm.functions.Function1;

public final class SettingMainMenuToggleFunction1 implements Function1 {
    public final SettingApplicationViewModel viewModel;

    public SettingMainMenuToggleFunction1(SettingApplicationViewModel settingApplicationViewModel) {
        this.viewModel = settingApplicationViewModel;
    }

    @Override
    public final Object invoke(Object obj) {
        return SettingApplicationViewModel.updateBackLight(this.viewModel, (Boolean) obj);
    }
}
