/*
 * Forwards each single-choice pick in a MaterialDialog list to
 * MyFolderListFragment.onSortTypeSelected and returns its boolean, which tells the dialog whether
 * to accept the choice.
 */
package com.sysazo.local.bike.presentation.lanrazo.myfolderlist;

import android.view.View;

import com.afollestad.materialdialogs.MaterialDialog;

public final class MyFolderListSelectionListener implements MaterialDialog.ListCallbackSingleChoice {
    @Override
    public final boolean onSelection(MaterialDialog materialDialog, View view, int i, CharSequence charSequence) {
        return MyFolderListFragment.onSortTypeSelected(materialDialog, view, i, charSequence);
    }
}
