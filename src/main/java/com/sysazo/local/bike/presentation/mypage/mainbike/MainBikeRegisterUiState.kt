/*
 * UI state for the screen: the isNew flag and the list of bikes to pick from.
 */
package com.sysazo.local.bike.presentation.mypage.mainbike

data class MainBikeRegisterUiState(
    val isNew: Boolean = false,
    val bikeList: List<MainBikeUiModel> = emptyList()
)
