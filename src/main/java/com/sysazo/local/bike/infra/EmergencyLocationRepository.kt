/*
 * Keeps the latest emergency location in memory. Each update replaces the whole record, and
 * readers only see lastLocation.
 */
package com.sysazo.local.bike.infra

import com.sysazo.components.common.location.NTGeoLocation

class EmergencyLocationRepository {
    data class EmergencyLocation(
        val tokyoLocation: NTGeoLocation,
        val accuracy: Float?,
        val timeStamp: Long
    )

    /**
     * Volatile makes a write from one thread visible to readers on other threads. The value stays
     * null until update first runs.
     */
    @Volatile
    var lastLocation: EmergencyLocation? = null
        private set

    fun update(
        tokyoLocation: NTGeoLocation,
        accuracy: Float?,
        timeStamp: Long = System.currentTimeMillis()
    ) {
        // When no timeStamp is given, the wall-clock time of the call is used.
        lastLocation = EmergencyLocation(
            tokyoLocation = tokyoLocation,
            accuracy = accuracy,
            timeStamp = timeStamp
        )
    }
}
