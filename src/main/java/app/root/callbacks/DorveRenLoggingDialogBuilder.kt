/*
 * Fills a MaterialDialog builder for the travel-log logging dialog. It sets the title and message,
 * then the save, delete and pause buttons, each wired to its own listener built from one
 * constructor argument.
 */
package app.root.callbacks

import com.afollestad.materialdialogs.MaterialDialog
import com.sysazo.local.bike.R
import com.sysazo.local.bike.presentation.mypage.bikeedit.BikeEditTask

class DorveRenLoggingDialogBuilder(
    val onSaveClick: LoggingDialogHost,
    val bikeEditor: BikeEditTask,
    val onRestartClick: LoggingRestartHandler,
) : (MaterialDialog.Builder) -> Unit {
    override fun invoke(builder: MaterialDialog.Builder) {
        builder.title(R.string.travel_log_dialog_logging_title)
        builder.content(R.string.travel_log_dialog_send_message)
        builder.positiveText(R.string.save)
        builder.onPositive(LoggingSaveListener(onSaveClick))
        builder.negativeText(R.string.travel_log_dialog_delete_button)
        builder.onNegative(LoggingDeleteListener(bikeEditor))
        // The neutral label is read as text from the builder's context, while the other labels are
        // passed as resource ids.
        builder.neutralText(builder.context.getText(R.string.travel_log_dialog_pause))
        builder.onNeutral(LoggingPauseListener(onRestartClick))
    }
}
