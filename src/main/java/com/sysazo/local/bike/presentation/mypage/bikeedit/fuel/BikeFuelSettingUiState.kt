/*
 * Holds the chosen fuel type, null until one is picked, and every selectable type.
 */
package com.sysazo.local.bike.presentation.mypage.bikeedit.fuel

import com.sysazo.local.bike.data.garage.FuelType

data class BikeFuelSettingUiState(
    val selectedFuelType: FuelType? = null,
    val fuelTypes: List<FuelType> = FuelType.entries
)
