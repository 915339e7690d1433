package app.root.callbacks

import com.afollestad.materialdialogs.MaterialDialog
import d9.a_2

class DialogConfirmAction(
    private val onConfirm: ActivityReloadAction,
) : MaterialDialog.g_2 {
    /**
     * The dialog and action arguments are ignored. Every press runs onConfirm.
     */
    override fun c(dialog: MaterialDialog, action: a_2) {
        onConfirm()
    }
}
