/*
 * Sends a trip update to the navigation manager and discards any Exception it throws.
 */
package com.sysazo.auto.ext

import androidx.car.app.navigation.NavigationManager
import androidx.car.app.navigation.model.Trip

fun NavigationManager.updateTripSafety(trip: Trip) {
    try {
        updateTrip(trip)
    } catch (_: Exception) {
    }
}
