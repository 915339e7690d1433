/*
 * Declares reverse lookup of an address name from coordinates, and a check whether the offline
 * pack holds data.
 */
package com.sysazo.local.bike.infra.offline

interface OfflineDataRepository {
    fun getAddressName(latitude: Double, longitude: Double): String?

    fun isNotEmptyPack(): Boolean
}
