/*
 * Carries the map coordinate where the scroll cursor was tapped.
 */
package com.sysazo.local.bike.presentation

import com.sysazo.local.bike.data.Coord

data class ScrollCursorTapEvent(
    val coord: Coord
)
