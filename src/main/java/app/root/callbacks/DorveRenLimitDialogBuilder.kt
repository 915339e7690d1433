/*
 * Fills a dialog builder with the travel log limit title and message. The save button runs onSave
 * through PositiveDialogAction, and the delete button runs onDelete through NeutralDialogAction.
 */
package app.root.callbacks

import com.afollestad.materialdialogs.MaterialDialog
import com.sysazo.local.bike.R

class DorveRenLimitDialogBuilder(
    private val onSave: () -> Unit,
    private val onDelete: () -> Unit
) : (MaterialDialog.Builder) -> Unit {
    override fun invoke(builder: MaterialDialog.Builder) {
        builder.title(R.string.travel_log_dialog_limit_title)
        builder.content(R.string.travel_log_dialog_limit_message)
        builder.positiveText(R.string.save)
        builder.onPositive(PositiveDialogAction(onSave))
        builder.negativeText(R.string.travel_log_dialog_delete_button)
        builder.onNegative(NeutralDialogAction(onDelete))
    }
}
