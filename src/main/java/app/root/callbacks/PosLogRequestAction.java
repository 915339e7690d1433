package app.root.callbacks;

import com.sysazo.local.bike.activity.root.RootViewModel;

import app.util8.PreferencesKt;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;

public final class PosLogRequestAction implements Function0 {
    public final int index;
    public final RootViewModel viewModel;

    public PosLogRequestAction(RootViewModel viewModel, int i) {
        this.viewModel = viewModel;
        this.index = i;
    }

    @Override
    public final Object invoke() {
        RootViewModel viewModel2 = viewModel;
        int i = index;
        // The request is marked as shown before the content at this index is shown, so the flag is
        // stored even if that call throws.
        PreferencesKt.putPrefBoolean(viewModel2.getAppSettingPref().getContext(), "app_info_v7", "pref_key_pos_log_request_showed", true);
        viewModel2.showStartUpContentAt(i);
        return Unit.INSTANCE;
    }
}
