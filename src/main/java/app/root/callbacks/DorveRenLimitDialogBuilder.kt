package app.root.callbacks

import com.afollestad.materialdialogs.MaterialDialog
import com.sysazo.local.bike.R

/**
 * Applied to a dialog builder. The save and delete callbacks run only through the two action
 * wrappers assigned below.
 */
class DorveRenLimitDialogBuilder(
    private val onSave: () -> Unit,
    private val onDelete: () -> Unit
) : (MaterialDialog.Builder) -> Unit {
    override fun invoke(builder: MaterialDialog.Builder) {
        builder.l(R.string.travel_log_dialog_limit_title)
        builder.b(R.string.travel_log_dialog_limit_message)
        builder.k(R.string.save)
        builder.v = PositiveDialogAction(onSave)
        builder.j(R.string.travel_log_dialog_delete_button)
        builder.w = NeutralDialogAction(onDelete)
    }
}
