/*
 * Adapts a BikeEditTask into a MaterialDialog button callback, so any click on the bound button
 * runs the task, whatever dialog or action is passed.
 */
package app.root.callbacks

import com.afollestad.materialdialogs.MaterialDialog
import com.sysazo.local.bike.presentation.mypage.bikeedit.BikeEditTask
import com.afollestad.materialdialogs.DialogAction

class BikeEditConfirmAction(private val onConfirm: BikeEditTask) : MaterialDialog.SingleButtonCallback {
    override fun onClick(dialog: MaterialDialog, action: DialogAction) {
        onConfirm()
    }
}
