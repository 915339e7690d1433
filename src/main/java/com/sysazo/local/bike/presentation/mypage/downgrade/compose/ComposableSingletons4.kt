/*
 * Renders ConfirmKeepDialogContent from a hand-built DialogState.ConfirmKeep holding one selected
 * bike, a limit of one and loading off, with no view model instance involved.
 */
package com.sysazo.local.bike.presentation.mypage.downgrade.compose

import androidx.compose.runtime.Composable
import com.sysazo.local.bike.infra.database.garage.GarageEntity
import com.sysazo.local.bike.presentation.mypage.downgrade.DowngradeViewModel

object ComposableSingletons4 {
    @Composable
    operator fun invoke() {
        ConfirmKeepDialogContent(
            dialog = DowngradeViewModel.DialogState.ConfirmKeep(
                selectedBikes = listOf(
                    GarageEntity(id = 1, userId = 1, modelName = "CB400SF", nickname = "SUPER FOUR", isMainBike = true),
                ),
                maxSelection = 1,
                isLoading = false,
            ),
            onKeepConfirmAction = { noOpKeepConfirmAction() },
            onKeepCancelAction = { noOpKeepCancelAction() },
            onDismissAction = { noOpKeepDismissAction() },
        )
    }

    /**
     * The keep-confirm, keep-cancel and dismiss callbacks each call one of these private
     * functions, which return Unit and have no effect.
     */
    private fun noOpKeepDismissAction() = Unit

    private fun noOpKeepConfirmAction() = Unit

    private fun noOpKeepCancelAction() = Unit
}
