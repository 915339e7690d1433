/*
 * Lets one stored target serve three callbacks. A volume change goes to
 * MapMenuViewModel.onGuidanceVolumeChanged, a dialog button press goes to
 * SettingDataFragment.onDeleteSweptConfirmed, and RxJava mapping goes to
 * TrafficMapRepository.applyTrafficMapper with the target cast to TrafficMapStateFunction2. Each
 * callback works only when the target has the type it casts to.
 */
package com.sysazo.local.bike.infra;

import com.afollestad.materialdialogs.MaterialDialog;
import com.sysazo.local.bike.presentation.map.mapmenu.MapMenuViewModel;
import com.sysazo.local.bike.presentation.map.mapmenu.item.MapMenuVolumeItem;
import com.sysazo.local.bike.presentation.setting.data.SettingDataFragment;

import io.reactivex.functions.Function;

// Shared callback adapter; the target's type depends on which interface method is called.
public final class TrafficMapVolumeListener implements Function, MapMenuVolumeItem.VolumeChangeListener, MaterialDialog.SingleButtonCallback {
    public final Object target;

    public TrafficMapVolumeListener(Object obj) {
        this.target = obj;
    }

    @Override
    public final void onVolumeChanged(int i) {
        // The volume value is passed through unchanged, with no range check here.
        MapMenuViewModel.onGuidanceVolumeChanged((MapMenuViewModel) this.target, i);
    }

    @Override
    public final void onClick(MaterialDialog materialDialog, com.afollestad.materialdialogs.DialogAction dialogAction) {
        SettingDataFragment.onDeleteSweptConfirmed((SettingDataFragment) this.target, materialDialog, dialogAction);
    }

    @Override
    public final Object apply(Object obj) {
        return TrafficMapRepository.applyTrafficMapper((TrafficMapStateFunction2) this.target, obj);
    }
}
