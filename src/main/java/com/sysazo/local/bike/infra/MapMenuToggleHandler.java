/*
 * Holds one target object and routes three callbacks. apply goes to TrafficMapRepository.p with
 * the target as a TrafficMapStateFunction, a dialog button click goes to SettingDataFragment.Q0
 * with a SettingDataFragment, and a toggle goes to MapMenuViewModel.M with a MapMenuViewModel plus
 * the new boolean state. The target's runtime type fixes which of these may be called, and the
 * others throw ClassCastException.
 */
package com.sysazo.local.bike.infra;

import com.afollestad.materialdialogs.MaterialDialog;
import com.sysazo.local.bike.presentation.map.mapmenu.MapMenuViewModel;
import com.sysazo.local.bike.presentation.map.mapmenu.item.MapMenuToggleItem;
import com.sysazo.local.bike.presentation.setting.data.SettingDataFragment;

import io.reactivex.functions.Function;

// Shared callback: each interface method casts the held target to the type it expects.
public final class MapMenuToggleHandler
implements Function,
MapMenuToggleItem.ToggleClickListener,
MaterialDialog.SingleButtonCallback {
    public final Object target;

    public MapMenuToggleHandler(Object object) {
        this.target = object;
    }

    @Override
    public Object apply(Object object) {
        return TrafficMapRepository.p((TrafficMapStateFunction)this.target, object);
    }

    @Override
    public void onClick(MaterialDialog materialDialog, com.afollestad.materialdialogs.DialogAction dialogAction) {
        SettingDataFragment.Q0((SettingDataFragment)this.target, materialDialog, dialogAction);
    }

    @Override
    public void onToggle(boolean bl) {
        MapMenuViewModel.M((MapMenuViewModel)this.target, bl);
    }
}
