/*
 * Dialog dismiss listener that calls invoke on the stored PosLogRequestAction each time the dialog
 * is dismissed; the dialog argument itself is not used.
 */
package app.root.callbacks;

import android.content.DialogInterface;

import com.sysazo.local.bike.activity.root.RootActivity;

public final class DismissAction implements DialogInterface.OnDismissListener {

    public final PosLogRequestAction action;

    public DismissAction(PosLogRequestAction action) {
        this.action = action;
    }

    @Override
    public void onDismiss(DialogInterface dialog) {
        RootActivity.Companion companion = RootActivity.Companion;
        action.invoke();
    }
}
