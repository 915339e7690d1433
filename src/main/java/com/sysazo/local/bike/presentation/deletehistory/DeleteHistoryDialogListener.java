/*
 * Acts as either a MaterialDialog button callback or a map menu toggle listener, and forwards each
 * event with the held target to a static handler.
 */
package com.sysazo.local.bike.presentation.deletehistory;

import com.afollestad.materialdialogs.MaterialDialog;
import com.sysazo.local.bike.presentation.map.mapmenu.MapMenuViewModel;
import com.sysazo.local.bike.presentation.map.mapmenu.item.MapMenuToggleItem;

import com.afollestad.materialdialogs.DialogAction;

import kotlin.jvm.functions.Function0;

public final class DeleteHistoryDialogListener implements MaterialDialog.SingleButtonCallback, MapMenuToggleItem.ToggleClickListener {
    /**
     * onClick casts this to a Function0 and onToggle casts it to MapMenuViewModel, so only the
     * callback matching the stored type runs without ClassCastException.
     */
    public final Object target;

    public DeleteHistoryDialogListener(Object obj) {
        this.target = obj;
    }

    @Override // com.afollestad.materialdialogs.MaterialDialog.SingleButtonCallback
    public final void onClick(MaterialDialog materialDialog, DialogAction action) {
        DeleteHistoryFragment.onDeleteButtonClick((Function0) this.target, materialDialog, action);
    }

    @Override // com.sysazo.local.bike.presentation.map.mapmenu.item.MapMenuToggleItem.ToggleClickListener
    public final void onToggle(boolean z) {
        // The toggle state is passed through as received.
        MapMenuViewModel.onToggleItemChanged((MapMenuViewModel) this.target, z);
    }
}
