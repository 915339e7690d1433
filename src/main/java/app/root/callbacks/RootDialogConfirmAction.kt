package app.root.callbacks

import com.afollestad.materialdialogs.MaterialDialog
import d9.a_2

class RootDialogConfirmAction(
    private val onConfirm: ActivityLoadAction,
) : MaterialDialog.g_2 {
    /**
     * The arguments are ignored. Every positive press runs the load action.
     */
    override fun c(dialog: MaterialDialog, action: a_2) {
        onConfirm()
    }
}
