/*
 * Stateless dialog button callback with no captured target: every click passes the dialog and the
 * pressed action straight to ShowMapFragment.onPlainDialogButtonClicked.
 */
package com.sysazo.local.bike.presentation.map.showmap;

import com.afollestad.materialdialogs.MaterialDialog;

import com.afollestad.materialdialogs.DialogAction;

public final class Texture implements MaterialDialog.SingleButtonCallback {
    @Override // com.afollestad.materialdialogs.MaterialDialog.SingleButtonCallback
    public final void onClick(MaterialDialog materialDialog, DialogAction dialogAction) {
        ShowMapFragment.onPlainDialogButtonClicked(materialDialog, dialogAction);
    }
}
