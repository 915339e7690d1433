/*
 * Renders ConfirmKeepDialogContent from a hand-built DialogState.ConfirmKeep with two selected
 * bikes, a limit of one and loading on, so the dialog is shown busy and holding more bikes than
 * its limit.
 */
package com.sysazo.local.bike.presentation.mypage.downgrade.compose

import androidx.compose.runtime.Composable
import com.sysazo.local.bike.infra.database.garage.GarageEntity
import com.sysazo.local.bike.presentation.mypage.downgrade.DowngradeViewModel

object ComposableSingletons5 {
    @Composable
    operator fun invoke() {
        ConfirmKeepDialogContent(
            dialog = DowngradeViewModel.DialogState.ConfirmKeep(
                selectedBikes = listOf(
                    GarageEntity(id = 1, userId = 1, modelName = "CB400SF", nickname = "SUPER FOUR", isMainBike = true),
                    GarageEntity(id = 2, userId = 2, modelName = "Ninja250", nickname = "Ninja 250", isMainBike = false),
                ),
                maxSelection = 1,
                isLoading = true,
            ),
            onKeepConfirmAction = { noOpRemoveConfirmAction() },
            onKeepCancelAction = { noOpRemoveDismissAction() },
            onDismissAction = { noOpRemoveCancelAction() },
        )
    }

    /**
     * All three dialog callbacks are routed to these private functions, which return Unit, so
     * pressing any button changes nothing.
     */
    private fun noOpRemoveDismissAction() = Unit

    private fun noOpRemoveCancelAction() = Unit

    private fun noOpRemoveConfirmAction() = Unit
}
