/*
 * Holds observable car and walk times and distances, each -1 until set; isValid requires only both
 * walk values to be non-negative.
 */
package com.sysazo.local.bike.presentation.routesearch.result.detail

import androidx.databinding.ObservableInt

class CarWalkBreakdownViewModel {
    val carTime = ObservableInt(-1)
    val carDistance = ObservableInt(-1)
    val walkTime = ObservableInt(-1)
    val walkDistance = ObservableInt(-1)

    val isValid: Boolean
        get() = walkTime.get() >= 0 && walkDistance.get() >= 0
}
