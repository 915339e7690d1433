/*
 * Shows an alert dialog whose title and message come from string resources, and whose action
 * lambda runs the given dismiss and then the stored onDismiss callback.
 */
package com.sysazo.local.bike.presentation.routesearch.result

import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.window.DialogProperties
import app.textinput.showAlertDialog
import com.sysazo.local.bike.R

internal class CautionAvoidSearchFailedDialogContent(
    private val onDismiss: () -> Unit
) {

    @Composable
    operator fun invoke(dismiss: () -> Unit) {
        // DialogProperties(true, false, false) lets back press dismiss the dialog, ignores taps
        // outside it, and turns off the platform default width.
        showAlertDialog(
            stringResource(R.string.route_result_caution_avoid_failed_title),
            stringResource(R.string.route_result_caution_avoid_failed_message),
            null,
            false,
            remember(dismiss, onDismiss) {
                {
                    // remember keyed on both callbacks rebuilds this lambda only when either
                    // changes; dismiss always runs before onDismiss.
                    dismiss()
                    onDismiss()
                }
            },
            DialogProperties(true, false, false)
        )
    }

}
