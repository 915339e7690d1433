/*
 * Dialog button listener that passes the dialog and the clicked button index to
 * HlHudUpdateFragment.ignoreLeaveDialogClick.
 */
package com.sysazo.local.bike.presentation.setting.shoei;

import android.content.DialogInterface;

public final class HudUpdateDialogCancelListener implements android.content.DialogInterface.OnClickListener {
    @Override
    public final void onClick(DialogInterface dialog, int i) {
        HlHudUpdateFragment.ignoreLeaveDialogClick(dialog, i);
    }
}
