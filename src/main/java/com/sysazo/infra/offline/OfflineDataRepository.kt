package com.sysazo.infra.offline

import android.content.Context
import app.offline2.LocalStorage
import com.sysazo.components.common.location.NTGeoLocation
import com.sysazo.local.bike.infra.offline.PoiSearcher
import com.sysazo.value.Coordinate
import com.sysazo.value.SpotInfo
import com.sysazo.value.SpotValue
import com.sysazo.value.SpotValueList
import org.kodein.di.KodeinAware
import org.kodein.di.direct
import org.kodein.di.generic.instance

/**
 * The car screens' view of the downloaded offline data: whether an archive is stored (the phone's
 * offline storage). Whether the rider may use it (the licence) is the callers' check.
 */
class OfflineDataRepository private constructor(private val localStorage: LocalStorage) {

    /** True when an offline archive is stored. */
    fun isAvailable(): Boolean = localStorage.hasOfflineArchive()

    /**
     * Searches the spots of the offline archive by word (around center, when given), as the phone's
     * offline fallback does (PoiSearcher over the archive's "spot/poi"). Null when there is no
     * archive or it cannot be opened or searched; else the hits (possibly none) as spot infos.
     */
    fun searchOffline(word: String, center: NTGeoLocation?, offset: Int, limit: Int): SpotValueList? {
        if (!isAvailable()) return null
        val searcher = try {
            PoiSearcher(localStorage.offlineArchivePath, "spot/poi")
        } catch (e: Exception) {
            return null
        }
        try {
            val spots = searcher.searchByWord(word, center, offset, limit) ?: return null
            return SpotValueList().apply {
                items = ArrayList(spots.map { spot ->
                    SpotInfo().apply {
                        this.spot = SpotValue().apply {
                            name = spot.spotName
                            addressName = spot.addressName
                            spot.location?.let { coord = Coordinate(it.latitudeMillSec, it.longitudeMillSec) }
                        }
                    }
                })
            }
        } finally {
            searcher.destroy()
        }
    }

    companion object {
        /** Reads the phone's offline storage (the application's Kodein). */
        @JvmStatic
        fun getInstance(context: Context): OfflineDataRepository =
            OfflineDataRepository((context.applicationContext as KodeinAware).kodein.direct.instance())
    }
}
