package app.root.callbacks;

import com.sysazo.local.bike.activity.root.RootViewModel;

import app.util8.PreferencesKt;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;

public final class LocationInfoRequestAction implements Function0 {
    public final int index;
    public final RootViewModel viewModel;

    public LocationInfoRequestAction(RootViewModel viewModel2, int i) {
        viewModel = viewModel2;
        index = i;
    }

    @Override
    public final Object invoke() {
        RootViewModel viewModel2 = viewModel;
        int i = index;
        // The request is marked as shown before the content at this index is shown, so the flag is
        // stored even if that call throws.
        PreferencesKt.putPrefBoolean(viewModel2.getAppSettingPref().getContext(), "app_info_v7", "pref_key_location_information_request_showed", true);
        viewModel2.showStartUpContentAt(i);
        return Unit.INSTANCE;
    }
}
