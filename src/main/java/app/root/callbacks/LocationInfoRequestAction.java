/*
 * Function that marks the location-information request as shown, then asks the view model to show
 * start-up content at index.
 */
package app.root.callbacks;

import com.sysazo.local.bike.activity.root.RootViewModel;

import app.util8.PreferencesKt;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;

public final class LocationInfoRequestAction implements Function0 {
    public final int index;
    public final RootViewModel viewModel;

    public LocationInfoRequestAction(RootViewModel viewModel, int index) {
        this.viewModel = viewModel;
        this.index = index;
    }

    @Override
    public final Object invoke() {
        RootViewModel vm = viewModel;
        // Same preference file and key as LocationInfoAction, so either path sets the same flag.
        PreferencesKt.putPrefBoolean(vm.getAppSettingPref().getContext(), "app_info_v7", "pref_key_location_information_request_showed", true);
        vm.showStartUpContentAt(index);
        return Unit.INSTANCE;
    }
}
