/*
 * Answers address lookups from an offline archive through an AddressResolver, and asks
 * LocalStorage whether an archive exists. The resolver is built on the first getAddressName call.
 * If the archive path is empty or construction throws, the lazy value stays null, so that call and
 * every later one return null.
 */
package com.sysazo.local.bike.infra.offline

import com.sysazo.components.common.location.NTGeoLocation
import com.sysazo.components.peltaria.AddressResolver
import app.offline2.LocalStorage

class OfflineDataRepositoryImpl(private val localStorage: LocalStorage) : OfflineDataRepository {

    private val offlineGeocoder by lazy {
        localStorage.offlineArchivePath.takeIf { it.isNotEmpty() }?.let {
            try {
                AddressResolver(it)
            } catch (e: Exception) {
                null
            }
        }
    }

    override fun getAddressName(latitude: Double, longitude: Double): String? {
        return offlineGeocoder?.run {
            val isGeocodeSuccess = findAddress(
                NTGeoLocation(latitude, longitude)
            )
            // findAddress only reports success; the text is then read from the same resolver's
            // address, so both steps must use one instance.
            return@run if (isGeocodeSuccess) {
                return@run address
            } else {
                null
            }
        }
    }

    override fun isNotEmptyPack(): Boolean {
        return localStorage.hasOfflineArchive()
    }
}
