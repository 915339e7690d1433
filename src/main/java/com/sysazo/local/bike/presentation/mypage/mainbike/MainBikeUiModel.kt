/*
 * Pairs a garage entity with whether it is shown as main.
 */
package com.sysazo.local.bike.presentation.mypage.mainbike

import com.sysazo.local.bike.infra.database.garage.GarageEntity

data class MainBikeUiModel(
    val bikeData: GarageEntity,
    val isMain: Boolean,
)
