package app.root.callbacks

import com.afollestad.materialdialogs.MaterialDialog
import com.sysazo.local.bike.presentation.mypage.bikeedit.BikeEditTask
import d9.a_2

class BikeEditConfirmAction(private val onConfirm: BikeEditTask) : MaterialDialog.g_2 {
    /**
     * The dialog and action arguments are ignored. Every press runs the edit task.
     */
    override fun c(dialog: MaterialDialog, action: a_2) {
        onConfirm()
    }
}
