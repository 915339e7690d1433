/*
 * Holds the VIN text shown on screen, empty by default.
 */
package com.sysazo.local.bike.presentation.mypage.bikeedit.vin

data class BikeVinSettingUiState(
    val vin: String = "",
)
