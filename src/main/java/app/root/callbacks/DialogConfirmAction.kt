/*
 * Turns an ActivityReloadAction into a MaterialDialog button callback that runs it on every click,
 * ignoring the dialog and action arguments.
 */
package app.root.callbacks

import com.afollestad.materialdialogs.MaterialDialog
import com.afollestad.materialdialogs.DialogAction

class DialogConfirmAction(
    private val onConfirm: ActivityReloadAction,
) : MaterialDialog.SingleButtonCallback {
    override fun onClick(dialog: MaterialDialog, action: DialogAction) {
        onConfirm()
    }
}
