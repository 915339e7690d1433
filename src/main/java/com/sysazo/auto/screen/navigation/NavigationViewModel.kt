/*
 * Exposes a ride-mode status message for the navigation screen.
 */
package com.sysazo.auto.screen.navigation

import repository.RideModeRepository

class NavigationViewModel(
    private val rideModeRepository: RideModeRepository,
    private val navigator: NavigationNavigator
) {
    /**
     * Rejoin message resource while ride mode is active, else null.
     */
    val status: Int?
        get() = if (rideModeRepository.isRideModeActive()) R.string.guide_rejoin_ride else null
}
