/*
 * Renders DowngradeContent with three fixed GarageEntity records, one selected index, a selection
 * limit of one and the loading flag on, so the busy list can be shown without a view model.
 */
package com.sysazo.local.bike.presentation.mypage.downgrade.compose

import androidx.compose.runtime.Composable
import com.sysazo.local.bike.infra.database.garage.GarageEntity

object ComposableSingletons2 {
    @Composable
    operator fun invoke() {
        val bikes = listOf(
            GarageEntity(id = 1, userId = 1, modelName = "CB400SF", nickname = "SUPER FOUR", isMainBike = true),
            GarageEntity(id = 2, userId = 2, modelName = "Ninja250", nickname = "Ninja 250", isMainBike = false),
            GarageEntity(id = 3, userId = 3, modelName = "YZF-R3", nickname = "YZF-R3", isMainBike = false),
        )
        DowngradeContent(
            bikes = bikes,
            selectedIndices = setOf(1) ,
            maxSelection = 1,
            isLoading = true,
            onSelectionAction = { noOpSelectAction(it) },
            onConfirmAction = { noOpCancelAction() },
            onCloseAction = { noOpDismissAction() },
        )
    }

    /**
     * Every callback is routed to one of these private functions, which return Unit and do
     * nothing, so taps change no state here.
     */
    private fun noOpSelectAction(index: Int) = Unit

    private fun noOpCancelAction() = Unit

    private fun noOpDismissAction() = Unit
}
