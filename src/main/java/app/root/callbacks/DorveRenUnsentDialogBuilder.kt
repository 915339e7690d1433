/*
 * Fills a MaterialDialog builder for the unsent travel-log dialog. It sets the title and message,
 * then the save, delete and restart buttons, each with its own listener.
 */
package app.root.callbacks

import com.afollestad.materialdialogs.MaterialDialog
import com.sysazo.local.bike.R
import com.sysazo.local.bike.presentation.mypage.bikeedit.BikeEditLoader
import com.sysazo.local.bike.presentation.lanrazo.myfolderlist.DialogButtonDelegate

class DorveRenUnsentDialogBuilder(
    val host: UnsentDialogHost,
    val bikeEditor: BikeEditLoader,
    val onRestartClick: UnsentRestartHandler,
) : (MaterialDialog.Builder) -> Unit {
    override fun invoke(builder: MaterialDialog.Builder) {
        builder.title(R.string.travel_log_dialog_unsent_title)
        builder.content(R.string.travel_log_dialog_unsent_message)
        builder.positiveText(R.string.save)
        // The save button delegates to DialogButtonDelegate with the host and the fixed value 1.
        builder.onPositive(DialogButtonDelegate(1, host))
        builder.negativeText(R.string.travel_log_dialog_delete_button)
        // The delete button is handled by RouteSearch, which is given the bike editor.
        builder.onNegative(RouteSearch(bikeEditor))
        builder.neutralText(builder.context.getText(R.string.travel_log_dialog_restart_button))
        builder.onNeutral(UnsentRestartListener(onRestartClick))
    }
}
