/*
 * Function that turns location information on and records that its request was shown.
 */
package app.root.callbacks;

import com.sysazo.local.bike.activity.root.RootViewModel;
import com.sysazo.local.bike.usecase.DataSettingUseCase;

import app.util8.PreferencesKt;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;

public final class LocationInfoAction implements Function0 {
    public final RootViewModel viewModel;

    public LocationInfoAction(RootViewModel viewModel) {
        this.viewModel = viewModel;
    }

    @Override
    public final Object invoke() {
        RootViewModel vm = viewModel;
        DataSettingUseCase dataSettingUseCase = vm.getDataSettingUseCase();
        // Without a use case the setting is skipped, but the preference below is still written.
        // The subscription is added to the view model's composite disposable, so its lifetime is
        // tied to that container.
        if (dataSettingUseCase != null) {
            vm.getCompositeDisposable().add(dataSettingUseCase.setLocationInformationEnabled(true).subscribe());
        }
        PreferencesKt.putPrefBoolean(vm.getAppSettingPref().getContext(), "app_info_v7", "pref_key_location_information_request_showed", true);
        return Unit.INSTANCE;
    }
}
