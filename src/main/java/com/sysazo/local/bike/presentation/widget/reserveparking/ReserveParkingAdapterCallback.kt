/*
 * Receives row events from ReserveParkingAdapter. Only onClickItem must be implemented.
 */
package com.sysazo.local.bike.presentation.widget.reserveparking

import com.sysazo.local.bike.data.Spot

interface ReserveParkingAdapterCallback {
    fun onClickDestinationButton(destinationSpot: Spot) {}
    fun onClickItem(spot: Spot)
    fun onClickReserveParkingButton(item: Any?) {}
}
