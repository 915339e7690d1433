package com.sysazo.local.bike.infra;

import android.view.View;

import com.afollestad.materialdialogs.MaterialDialog;
import com.sysazo.local.bike.presentation.setting.map.SettingMapFragment;

import io.reactivex.functions.Function;

// Shared callback: each interface method casts the held target to the type it expects.
public final class SettingMapDialogHandler
implements Function,
MaterialDialog.ListCallbackSingleChoice {
    public final Object target;

    public SettingMapDialogHandler(Object object) {
        this.target = object;
    }

    @Override
    public boolean onSelection(MaterialDialog materialDialog, View view, int n, CharSequence charSequence) {
        // As a list callback, target must be a SettingMapFragment, and its boolean result is
        // returned unchanged.
        return SettingMapFragment.O0((SettingMapFragment)this.target, materialDialog, view, n, charSequence);
    }

    @Override
    public Object apply(Object object) {
        // As a Function, target must be a TrafficSummaryMapper instead.
        return TrafficRepository.d((TrafficSummaryMapper)this.target, object);
    }
}
