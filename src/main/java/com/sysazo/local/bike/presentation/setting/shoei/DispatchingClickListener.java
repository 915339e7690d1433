/*
 * Sends a view click to one of two actions, chosen by kind. Kind 0 navigates up from the
 * HlHudSettingDisplayItemFragment in target, and any other kind treats target as a
 * CancelableDialog.
 */
package com.sysazo.local.bike.presentation.setting.shoei;

import android.view.View;

import dialog.CancelableDialog;

public final class DispatchingClickListener implements android.view.View.OnClickListener {
    public final int kind;
    public final Object target;

    public DispatchingClickListener(Object obj, int i) {
        this.kind = i;
        this.target = obj;
    }

    @Override
    public final void onClick(View focus) {
        switch (this.kind) {
            case 0:
                HlHudSettingDisplayItemFragment.navigateUp((HlHudSettingDisplayItemFragment) this.target, focus);
                return;
            default:
                CancelableDialog cancelableDialog = (CancelableDialog) this.target;
                // The dialog cancels only when all three flags hold, so a showing, cancelable
                // dialog with canceledOnTouchOutside false ignores the click.
                if (cancelableDialog.cancelable && cancelableDialog.isShowing() && cancelableDialog.canceledOnTouchOutside) {
                    cancelableDialog.cancel();
                    return;
                }
                return;
        }
    }
}
