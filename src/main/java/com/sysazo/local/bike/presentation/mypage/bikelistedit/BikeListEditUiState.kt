/*
 * Holds the bike list edit screen's state: the new-flow flag and the listed bikes.
 */
package com.sysazo.local.bike.presentation.mypage.bikelistedit

data class BikeListEditUiState(
    val isNew: Boolean = false,
    val bikeList: List<BikeListEditItem> = emptyList()
)
