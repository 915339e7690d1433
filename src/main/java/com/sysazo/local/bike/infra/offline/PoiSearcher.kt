/*
 * Runs keyword searches for points of interest against an SQLite database opened from a zip file,
 * optionally narrowing results to a square around a centre point. The constructor tries once to
 * open the database. If that fails, the field stays null and both search methods return null. Each
 * search first clears the inherited conditions, then sets the keyword, an optional category and
 * the range before calling searchSpot, so no condition carries over from an earlier search.
 * destroy closes the database and sets it to null, and searches after that return null.
 */
package com.sysazo.local.bike.infra.offline

import com.sysazo.components.common.database.sqlite.NTMd5EncryptedSqlite
import com.sysazo.components.common.database.sqlite.NTSqliteDatabase
import com.sysazo.components.common.fileaccessor.NTPlainZipAccessor
import com.sysazo.components.common.location.NTGeoCalculate
import com.sysazo.components.common.location.NTGeoLocation
import com.sysazo.components.common.location.NTGeoRect
import com.sysazo.components.peltaria.poi.NTSpot
import com.sysazo.components.peltaria.poi.NTSqlitePoiSearcher

class PoiSearcher(
    zipPath: String,
    dirPath: String
) : NTSqlitePoiSearcher() {

    /**
     * Null when opening failed or after destroy; each search checks it first.
     */
    private var database: NTSqliteDatabase? = null

    init {
        try {
            val fileAccessor = NTPlainZipAccessor(zipPath, null)
            val encryptedSqlite = NTMd5EncryptedSqlite(fileAccessor, dirPath)
            // Any exception from the zip accessor or from opening the database leaves this field
            // null instead of failing construction.
            database = encryptedSqlite.openDatabase()
        } catch (e: Exception) {
            // nop
        }
    }

    /**
     * 指定座標の指定距離の範囲を検索範囲に設定する
     *
     * @param centerLocation 中心緯度経度
     * @param radius         検索距離
     */
    private fun setRange(centerLocation: NTGeoLocation?, radius: Int) {
        // With no centre, no range condition is added, so the search has no location bound.
        if (centerLocation == null) {
            return
        }
        // 検索範囲を生成
        val latandSize = NTGeoCalculate.getLatitudeSize(radius)
        val lonandSize = NTGeoCalculate.getLongitudeSize(radius, latandSize)
        // The rectangle extends each size on both sides of the centre, so it spans twice the
        // radius in each direction.
        addRange(
            NTGeoRect(
                centerLocation.latitudeMillSec - latandSize,
                centerLocation.longitudeMillSec - lonandSize,
                centerLocation.latitudeMillSec + latandSize,
                centerLocation.longitudeMillSec + lonandSize
            )
        )
    }

    fun destroy() {
        if (database != null) database?.close()
        database = null
    }

    fun searchByWord(
        word: String,
        centerLocation: NTGeoLocation?,
        offset: Int,
        limit: Int
    ): List<NTSpot>? {
        if (database == null) return null

        clearConditions()
        setKeyword(word)
        setRange(centerLocation, RADIUS_METER)
        // searchSpot takes limit before offset, the reverse of this method's own parameter order.
        val searchSpot = searchSpot(database, limit, offset)
        return searchSpot?.toList()
    }

    fun searchStation(
        word: String,
        centerLocation: NTGeoLocation?,
        offset: Int,
        limit: Int
    ): List<NTSpot>? {
        if (database == null) return null
        clearConditions()
        setKeyword(word)
        // Adds a fixed category condition on top of the keyword, which is the only difference from
        // searchByWord.
        setCategoryCode(
            STATION_CATEGORY_CODE
        )
        setRange(centerLocation, RADIUS_METER)
        val searchSpot = searchSpot(database, limit, offset)
        return searchSpot?.toList()
    }

    companion object {
        private const val DATABASE_NAME = "spot.db"
        private const val VFS_NAME = "carnavitime"
        private const val PASSWORD = "<PASSWORD>"
        /**
         * 10 * 1000 = 10000, passed as the radius for every search, so the box reaches that far on
         * each side of the centre.
         */
        private const val RADIUS_METER = 10 * 1000
        private const val STATION_CATEGORY_CODE = "0802001001"
    }

}
