package com.sysazo.local.bike.presentation.map.showmap;

import com.afollestad.materialdialogs.MaterialDialog;

import d9.a_2;

/**
 * Stateless dialog callback that forwards every button click to
 * ShowMapFragment.onPlainDialogButtonClicked.
 */
public final class Texture implements MaterialDialog.SingleButtonCallback {
    @Override // com.afollestad.materialdialogs.MaterialDialog.SingleButtonCallback
    public final void onClick(MaterialDialog materialDialog, a_2 dialogAction) {
        ShowMapFragment.onPlainDialogButtonClicked(materialDialog, dialogAction);
    }
}
