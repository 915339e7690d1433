/*
 * Forwards two callbacks to static handlers, passing the stored target. A dialog button click goes
 * to SettingDataFragment.onDialogButtonClick with the target as a Function0. A list item click
 * goes to MapMenuViewModel.onListItemClicked with the target as a MapMenuViewModel.
 */
package com.sysazo.local.bike.presentation.map.mapmenu;

import com.afollestad.materialdialogs.MaterialDialog;
import com.sysazo.local.bike.presentation.map.mapmenu.item.MapMenuTextStateItem;
import com.sysazo.local.bike.presentation.setting.data.SettingDataFragment;

import com.afollestad.materialdialogs.DialogAction;

import kotlin.jvm.functions.Function0;

public final class MapMenuDataListener implements MapMenuTextStateItem.ListClickLister, MaterialDialog.SingleButtonCallback {
    /**
     * Each onClick casts this target, so an instance works only for the callback that matches the
     * target's type.
     */
    public final Object target;

    public MapMenuDataListener(Object obj) {
        this.target = obj;
    }

    @Override // com.afollestad.materialdialogs.MaterialDialog.SingleButtonCallback
    public final void onClick(MaterialDialog dialog, DialogAction which) {
        SettingDataFragment.onDialogButtonClick((Function0) this.target, dialog, which);
    }

    @Override // com.sysazo.local.bike.presentation.map.mapmenu.item.MapMenuTextStateItem.ListClickLister
    public final void onClick() {
        MapMenuViewModel.onListItemClicked((MapMenuViewModel) this.target);
    }
}
