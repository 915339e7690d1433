/*
 * State of the avoidance detail display: Hidden, or Shown with the road's position among count
 * roads, its name, pass times and avoid flags.
 */
package com.sysazo.local.bike.presentation.routesearch.result

sealed class AvoidanceDetailState {
    data object Hidden : AvoidanceDetailState()
    data class Shown(
        val index: Int,
        val count: Int,
        val roadName: String?,
        val passTime: PassTime?,
        val tourismRoadId: Int,
        val isAvoidEnabled: Boolean,
        val isUnavoidable: Boolean = false,
    ) : AvoidanceDetailState() {
        /**
         * Details are offered only for a positive tourismRoadId; zero or a negative id turns them
         * off.
         */
        val isDetailEnabled: Boolean get() = tourismRoadId > 0
    }

    data class PassTime(val startText: String, val endText: String)
}
