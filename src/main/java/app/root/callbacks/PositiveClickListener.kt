/*
 * Wraps a RootLaunchTask as a MaterialDialog button callback that runs it on every click, ignoring
 * both arguments.
 */
package app.root.callbacks

import com.afollestad.materialdialogs.MaterialDialog
import com.afollestad.materialdialogs.DialogAction

internal class PositiveClickListener(private val onConfirm: RootLaunchTask) : MaterialDialog.SingleButtonCallback {

    override fun onClick(dialog: MaterialDialog, which: DialogAction) {
        onConfirm()
    }
}
