package app.root.callbacks

import com.afollestad.materialdialogs.MaterialDialog
import com.sysazo.local.bike.R
import app.di2.RequestHeaderFactory
import kotlin.jvm.internal.Ref

internal class DorveRenDialogBuilder2(
    private val owner: RequestHeaderFactory,
    private val checked: Ref.BooleanRef
) : (MaterialDialog.Builder) -> Unit {

    override fun invoke(dialog: MaterialDialog.Builder) {
        // apply changes the passed builder in place, and nothing new is returned.
        dialog.apply {
            title(R.string.travel_log_dialog_resume_confirm_title)
            content(R.string.travel_log_dialog_resume_confirm_message)
            // The listener here and the callback given to onPositive below get the same checked Ref, so
            // both work on one shared flag.
            checkBoxPromptRes(
                R.string.travel_log_dialog_resume_confirm_check_text,
                false,
                BooleanRefCheckedListener(checked)
            )
            positiveText(R.string.travel_log_dialog_restart_button)
            onPositive(CheckedDialogCallback(owner, checked))
            negativeText(R.string.cancel)
        }
    }
}
