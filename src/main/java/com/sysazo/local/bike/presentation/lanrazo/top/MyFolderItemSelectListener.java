/*
 * Stateless single-choice callback that passes the dialog, row view, index and label straight
 * through without checking them.
 */
package com.sysazo.local.bike.presentation.lanrazo.top;

import android.view.View;

import com.afollestad.materialdialogs.MaterialDialog;

/**
 * Forwards the list callback to ignoreLanraZoSortTypeSelection and returns its boolean unchanged.
 */
public final class MyFolderItemSelectListener implements MaterialDialog.ListCallbackSingleChoice {
    @Override // com.afollestad.materialdialogs.MaterialDialog.ListCallbackSingleChoice
    public final boolean onSelection(MaterialDialog materialDialog, View view, int index, CharSequence charSequence) {
        // In MaterialDialog's single-choice contract, returning true lets the radio selection take
        // effect and false keeps the previous choice.
        return MyFolderFragment.ignoreLanraZoSortTypeSelection(materialDialog, view, index, charSequence);
    }
}
