/*
 * Button callback for a MaterialDialog: on click it hands the dialog, the DialogAction that was
 * pressed and the Function0 given at construction to DialogConfirmHelper.confirmAndRun, and does
 * nothing else.
 */
package app.root.callbacks;

import com.afollestad.materialdialogs.MaterialDialog;
import com.sysazo.local.bike.activity.root.RootActivity;

import kotlin.jvm.functions.Function0;

public final class ConfirmDialogAction implements MaterialDialog.SingleButtonCallback {

    public final Function0 callback;

    public ConfirmDialogAction(Function0 callback) {
        this.callback = callback;
    }

    @Override
    public void onClick(MaterialDialog dialog, com.afollestad.materialdialogs.DialogAction which) {
        RootActivity.Companion companion = RootActivity.Companion;
        DialogConfirmHelper.INSTANCE.confirmAndRun(dialog, which, callback);
    }
}
