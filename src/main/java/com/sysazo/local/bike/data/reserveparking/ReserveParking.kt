/*
 * Pairs a reservation URL with a provider id; provider() resolves that id to a known
 * ReserveParkingProvider, or null when none matches.
 */
package com.sysazo.local.bike.data.reserveparking

data class ReserveParking(
    val url: String,
    val providerId: String
) {

    fun provider(): ReserveParkingProvider? {
        return ReserveParkingProvider.findById(providerId)
    }
}
