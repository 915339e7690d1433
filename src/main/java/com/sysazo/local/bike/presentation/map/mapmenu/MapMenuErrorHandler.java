/*
 * Passes a Throwable to the onError handler of the held view model and returns that handler's
 * result.
 */
package com.sysazo.local.bike.presentation.map.mapmenu;

import androidx.lifecycle.ViewModel;

import com.sysazo.local.bike.presentation.setting.data.SettingDataViewModel;

import kotlin.jvm.functions.Function1;

public final class MapMenuErrorHandler implements Function1 {
    /**
     * 0 selects MapMenuViewModel; any other value selects SettingDataViewModel. The held view
     * model must match, or the cast throws ClassCastException.
     */
    public final int kind;
    public final ViewModel viewModel;

    public MapMenuErrorHandler(ViewModel viewModel, int i) {
        this.kind = i;
        this.viewModel = viewModel;
    }

    @Override // kotlin.jvm.functions.Function1
    public final Object invoke(Object obj) {
        switch (this.kind) {
            case 0:
                return MapMenuViewModel.onError((MapMenuViewModel) this.viewModel, (Throwable) obj);
            default:
                return SettingDataViewModel.onError((SettingDataViewModel) this.viewModel, (Throwable) obj);
        }
    }
}
