/*
 * Acts as either a single-choice MaterialDialog list callback or a map menu text item click
 * listener, and forwards each event with the held target to a static handler.
 */
package com.sysazo.local.bike.presentation.debugmenu.custom;

import android.view.View;

import com.afollestad.materialdialogs.MaterialDialog;
import com.sysazo.local.bike.presentation.map.mapmenu.MapMenuViewModel;
import com.sysazo.local.bike.presentation.map.mapmenu.item.MapMenuTextStateItem;

public final class DebugCustomMapListener implements MaterialDialog.ListCallbackSingleChoice, MapMenuTextStateItem.ListClickLister {
    /**
     * Its type must match the callback in use: onSelection casts it to DebugCustomMapFragment and
     * onClick casts it to MapMenuViewModel, so the other callback throws ClassCastException.
     */
    public final Object target;

    public DebugCustomMapListener(Object obj) {
        this.target = obj;
    }

    @Override // com.afollestad.materialdialogs.MaterialDialog.ListCallbackSingleChoice
    public final boolean onSelection(MaterialDialog materialDialog, View view, int i, CharSequence charSequence) {
        // The fragment handler's boolean goes back to the dialog unchanged.
        return DebugCustomMapFragment.onCustomPaletteSelected((DebugCustomMapFragment) this.target, materialDialog, view, i, charSequence);
    }

    @Override // com.sysazo.local.bike.presentation.map.mapmenu.item.MapMenuTextStateItem.ListClickLister
    public final void onClick() {
        MapMenuViewModel.onTextStateItemClick((MapMenuViewModel) this.target);
    }
}
