package app.root.callbacks

import com.afollestad.materialdialogs.MaterialDialog
import com.afollestad.materialdialogs.DialogAction

class RootDialogConfirmAction(
    private val onConfirm: ActivityLoadAction,
) : MaterialDialog.g_2 {
    /**
     * The arguments are ignored. Every positive press runs the load action.
     */
    override fun c(dialog: MaterialDialog, action: DialogAction) {
        onConfirm()
    }
}
