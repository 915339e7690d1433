/*
 * Renders DowngradeContent with four fixed GarageEntity records, two selected indices against a
 * limit of two, and loading off.
 */
package com.sysazo.local.bike.presentation.mypage.downgrade.compose

import androidx.compose.runtime.Composable
import com.sysazo.local.bike.infra.database.garage.GarageEntity

object ComposableSingletons3 {
    @Composable
    operator fun invoke() {
        val bikes = listOf(
            GarageEntity(id = 1, userId = 1, modelName = "CB400SF", nickname = "SUPER FOUR", isMainBike = true),
            GarageEntity(id = 2, userId = 2, modelName = "Ninja250", nickname = "Ninja 250", isMainBike = false),
            GarageEntity(id = 3, userId = 3, modelName = "YZF-R3", nickname = "YZF-R3", isMainBike = false),
            GarageEntity(id = 4, userId = 4, modelName = "GSX-R600", nickname = "GSX-R600", isMainBike = false),
        )
        // The selected set holds exactly maxSelection entries (2 of 2), so the list is shown with
        // its limit already reached.
        DowngradeContent(
            bikes = bikes,
            selectedIndices = setOf(1, 2) ,
            maxSelection = 2,
            isLoading = false,
            onSelectionAction = { noOpSelectionAction(it) },
            onConfirmAction = { noOpCloseAction() },
            onCloseAction = { noOpConfirmAction() },
        )
    }

    /**
     * Each callback ends in a private function that returns Unit, so selection, confirm and close
     * have no effect in this rendering.
     */
    private fun noOpSelectionAction(index: Int) = Unit

    private fun noOpCloseAction() = Unit

    private fun noOpConfirmAction() = Unit
}
