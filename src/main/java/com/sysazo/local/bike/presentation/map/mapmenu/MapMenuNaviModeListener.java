/*
 * Forwards two callbacks using the stored target. A dialog button click calls
 * SettingDataFragment.onOfflineDataRestartConfirmed with the target as that fragment. A navigation
 * mode button passes the chosen DisplayMode to MapMenuViewModel.onNaviModeSelected.
 */
package com.sysazo.local.bike.presentation.map.mapmenu;

import com.afollestad.materialdialogs.MaterialDialog;
import com.sysazo.local.bike.presentation.map.mapmenu.item.MapMenuNaviModeItem;
import com.sysazo.local.bike.presentation.setting.data.SettingDataFragment;

import com.afollestad.materialdialogs.DialogAction;

import my.DisplayMode;

public final class MapMenuNaviModeListener implements MapMenuNaviModeItem.ButtonClickLister, MaterialDialog.SingleButtonCallback {
    /**
     * Cast on each call, so the target's type decides which callback can run without a
     * ClassCastException.
     */
    public final Object target;

    public MapMenuNaviModeListener(Object obj) {
        this.target = obj;
    }

    @Override // com.afollestad.materialdialogs.MaterialDialog.SingleButtonCallback
    public final void onClick(MaterialDialog dialog, DialogAction which) {
        SettingDataFragment.onOfflineDataRestartConfirmed((SettingDataFragment) this.target, dialog, which);
    }

    @Override // com.sysazo.local.bike.presentation.map.mapmenu.item.MapMenuNaviModeItem.ButtonClickLister
    public final void onClickNaviModeSelect(DisplayMode mode) {
        MapMenuViewModel.onNaviModeSelected((MapMenuViewModel) this.target, mode);
    }
}
