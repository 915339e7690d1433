/*
 * Single-button dialog callback that only dismisses the dialog it is attached to, whichever button
 * was pressed.
 */
package app.root.callbacks

import com.afollestad.materialdialogs.DialogAction
import com.afollestad.materialdialogs.MaterialDialog

/** Single-button callback that just dismisses the dialog. */
class DismissOnlyDialogListener : MaterialDialog.SingleButtonCallback {
    override fun onClick(dialog: MaterialDialog, @Suppress("UNUSED_PARAMETER") which: DialogAction) {
        dialog.dismiss()
    }
}
