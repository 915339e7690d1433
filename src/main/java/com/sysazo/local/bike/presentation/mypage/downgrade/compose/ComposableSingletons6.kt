/*
 * Renders MainBikeSelectorDialogContent with two fixed bikes and currentMainBikeId set to 1, which
 * matches the entry whose isMainBike is true.
 */
package com.sysazo.local.bike.presentation.mypage.downgrade.compose

import androidx.compose.runtime.Composable
import com.sysazo.local.bike.infra.database.garage.GarageEntity

object ComposableSingletons6 {
    @Composable
    operator fun invoke() {
        MainBikeSelectorDialogContent(
            bikes = listOf(
                GarageEntity(id = 1, userId = 1, modelName = "CB400SF", nickname = "SUPER FOUR", isMainBike = true),
                GarageEntity(id = 2, userId = 2, modelName = "Ninja250", nickname = "Ninja 250", isMainBike = false),
            ),
            currentMainBikeId = 1,
            onSelectBike = { noOpMainBikeSelectAction(it) },
        )
    }

    /**
     * Takes the bike id passed by onSelectBike, discards it and returns Unit.
     */
    private fun noOpMainBikeSelectAction(bikeId: Int) = Unit
}
