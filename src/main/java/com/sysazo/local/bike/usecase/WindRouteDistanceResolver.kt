/*
 * Computes distance in meters between two wind route positions, with a sentinel for unknown.
 */
package com.sysazo.local.bike.usecase

import com.sysazo.local.bike.data.winddisaster.WindRoutePosition

interface WindRouteDistanceResolver {
    fun distanceMeter(from: WindRoutePosition, to: WindRoutePosition): Int

    companion object {
        /**
         * The sentinel is Int.MAX_VALUE, so it sorts after any real distance; adding to it
         * overflows to a negative value.
         */
        const val UNKNOWN_DISTANCE: Int = Int.MAX_VALUE
    }
}
