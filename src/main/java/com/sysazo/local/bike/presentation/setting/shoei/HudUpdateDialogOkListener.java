/*
 * Dialog button listener that passes the dialog and the clicked button index to
 * HlHudUpdateFragment.ignoreCancelDialogClick.
 */
package com.sysazo.local.bike.presentation.setting.shoei;

import android.content.DialogInterface;

public final class HudUpdateDialogOkListener implements android.content.DialogInterface.OnClickListener {
    @Override
    public final void onClick(DialogInterface dialog, int i) {
        HlHudUpdateFragment.ignoreCancelDialogClick(dialog, i);
    }
}
