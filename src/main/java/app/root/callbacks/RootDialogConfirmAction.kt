/*
 * Turns an ActivityLoadAction into a MaterialDialog button callback that runs it on every click,
 * ignoring the dialog and action.
 */
package app.root.callbacks

import com.afollestad.materialdialogs.MaterialDialog
import com.afollestad.materialdialogs.DialogAction

class RootDialogConfirmAction(
    private val onConfirm: ActivityLoadAction,
) : MaterialDialog.SingleButtonCallback {
    override fun onClick(dialog: MaterialDialog, action: DialogAction) {
        onConfirm()
    }
}
