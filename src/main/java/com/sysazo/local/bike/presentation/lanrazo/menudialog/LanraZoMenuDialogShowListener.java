package com.sysazo.local.bike.presentation.lanrazo.menudialog;

import android.content.DialogInterface;

/**
 * Holds no state and forwards the shown dialog unchanged to LanraZoMenuDialog.onDialogShown.
 */
public final class LanraZoMenuDialogShowListener implements DialogInterface.OnShowListener {
    @Override
    public final void onShow(DialogInterface dialogInterface) {
        LanraZoMenuDialog.onDialogShown(dialogInterface);
    }
}
