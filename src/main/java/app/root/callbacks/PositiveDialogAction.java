/*
 * MaterialDialog single-button callback that gives the dialog, the pressed DialogAction and the
 * stored onPositiveAction to DialogConfirmHelper.confirmAndRun, with no logic of its own.
 */
package app.root.callbacks;

import com.afollestad.materialdialogs.MaterialDialog;

import kotlin.jvm.functions.Function0;

public final class PositiveDialogAction implements MaterialDialog.SingleButtonCallback {

    public final Function0 onPositiveAction;

    public PositiveDialogAction(Function0 onPositiveAction) {
        this.onPositiveAction = onPositiveAction;
    }

    @Override
    public void onClick(MaterialDialog dialog, com.afollestad.materialdialogs.DialogAction which) {
        DialogConfirmHelper.INSTANCE.confirmAndRun(dialog, which, onPositiveAction);
    }
}
