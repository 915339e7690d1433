/*
 * Holds a road name, a wind speed and two callbacks, and when invoked inside a composition renders
 * WindDisasterStartDialog with them, wiring dismiss into both actions.
 */
package com.sysazo.local.bike.presentation.routesearch.result

import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember
import com.sysazo.local.bike.presentation.routesearch.result.compose.WindDisasterStartDialog

internal class WindDisasterStartDialogContent(
    private val roadName: String,
    private val windSpeedMps: Int,
    private val onStart: () -> Unit,
    private val onCancel: () -> Unit,
) {

    @Composable
    operator fun invoke(dismiss: () -> Unit) {
        // Each action is wrapped so dismiss runs before the stored callback; remember keys on
        // both, so a lambda is rebuilt only when one of them changes.
        WindDisasterStartDialog(
            roadName,
            windSpeedMps,
            remember(dismiss, onStart) {
                {
                    dismiss()
                    onStart()
                }
            },
            remember(dismiss, onCancel) {
                {
                    // Cancel mirrors the start path, so both choices call dismiss before their own
                    // callback.
                    dismiss()
                    onCancel()
                }
            },
        )
    }

}
