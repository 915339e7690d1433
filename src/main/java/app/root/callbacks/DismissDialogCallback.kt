/*
 * Material dialog button callback that closes whichever dialog was clicked, whatever button was
 * pressed.
 */
package app.root.callbacks

import com.afollestad.materialdialogs.DialogAction
import com.afollestad.materialdialogs.MaterialDialog

internal class DismissDialogCallback : MaterialDialog.SingleButtonCallback {
    override fun onClick(dialog: MaterialDialog, action: DialogAction) {
        dialog.dismiss()
    }
}
