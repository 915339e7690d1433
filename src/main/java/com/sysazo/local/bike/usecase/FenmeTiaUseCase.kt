/*
 * Handles free-word search settings and search-action events, and turns Open Location Codes into
 * coordinates. Settings are read and written through FenmeTiaRepository, while search actions are
 * exposed through a subject held by SpotRepository. getCoordFromOpenLocationCode accepts two
 * forms. A full code with '+' at index 8 is decoded directly. A short code with '+' at index 4 is
 * followed by a place name; that name is resolved with an online spot search, or the optional
 * offline PoiSearcher, and the full code nearest that place is recovered from it. Both forms
 * return the centre of the code's area after toTokyoDatum, and any other input gives null.
 */
package com.sysazo.local.bike.usecase

import com.sysazo.components.common.location.NTGeoLocation
import com.sysazo.local.bike.data.Coord
import com.sysazo.local.bike.data.fenmetia.FenmeTiaSortType
import com.sysazo.local.bike.data.spot.SearchSpotAddParams
import com.sysazo.local.bike.infra.FenmeTiaRepository
import com.sysazo.local.bike.infra.SpotRepository
import com.sysazo.local.bike.infra.offline.PoiSearcher
import com.sysazo.local.bike.infra.offline.toSpot
import com.google.openlocationcode.OpenLocationCode
import io.reactivex.Completable
import io.reactivex.Observable
import app.util8.completeIfActive
import app.util8.toTokyoDatum
import app.util8.toWgs

class FenmeTiaUseCase(
    private val spotRepository: SpotRepository,
    private val fenmeTiaRepository: FenmeTiaRepository,
    private val memberUseCase: MemberUseCase,
) {

    /**
     * フリーワード検索の設定を削除する
     */
    fun clearSettings(): Completable {
        // The repository is cleared only when the Completable is subscribed, not when this method
        // is called.
        return Completable.create { emitter ->
            fenmeTiaRepository.clear()
            emitter.completeIfActive()
        }
    }

    fun saveFenmeTiaSortType(sort: FenmeTiaSortType) {
        fenmeTiaRepository.saveFenmeTiaSortType(sort)
    }

    fun isFenmeTiaSortType(): FenmeTiaSortType = fenmeTiaRepository.isFenmeTiaSortType()

    fun notifyFenmeTiaSearchAction() {
        spotRepository.notifyFenmeTiaSearchAction()
    }

    /**
     * Callers see the repository's subject only as an Observable, so they can listen but cannot
     * emit.
     */
    fun observeFenmeTiaSearchAction(): Observable<Unit> {
        return spotRepository.fenmeTiaSearchActionPublishSubject
    }

    /**
     * オープンロケーションコードから検索時の座標を取得する
     */
    suspend fun getCoordFromOpenLocationCode(
        code: String,
        poiSearcher: PoiSearcher? = null,
    ): Coord? {
        // Without a '+' the text cannot be an Open Location Code.
        val pos = code.indexOf("+")
        if (pos < 0) return null

        // A full code has 8 characters before '+' and 2 or 3 after it, such as "XXXXXXXX+XX"
        // (length 11) or "XXXXXXXX+XXX" (length 12).
        if (pos == 8 && (code.length == 11 || code.length == 12)) {
            // 10桁式の場合
            try {
                val locationCode = OpenLocationCode(code)
                val area = locationCode.decode()
                // The centre is the midpoint of the decoded area's south/north and west/east
                // bounds.
                val latlon = NTGeoLocation(
                    (area.southLatitude + area.northLatitude) * 0.5,
                    (area.westLongitude + area.eastLongitude) * 0.5
                )

                return Coord(latlon.latitudeMillSec, latlon.longitudeMillSec).toTokyoDatum()

            } catch (ignored: Exception) {
                //  無視する
            }
        } else if (pos == 4) {
            // 6桁式の場合
            val areaCode = code.split(" ")[0]
            // For "XXXX+XX Place, Town", areaCode is "XXXX+XX" and stationText starts at the space
            // after '+'. Text with no such space gives null.
            val start = code.indexOf(" ", pos)
            if (start == -1) return null
            val stationText = code.substring(start, code.length)
            // Japanese and ASCII commas become spaces, so the place name is searched as
            // space-separated words.
            val station = stationText
                .replace("、", " ")
                .replace(",", " ")

            try {
                val locationCode = OpenLocationCode(areaCode)
                // The online spot search, using the member flags, is tried first. Next comes the
                // first offline result, if a PoiSearcher was passed. If neither finds a spot, the
                // method returns null.
                val poi = spotRepository.searchSpotByWord(
                    SearchSpotAddParams.createSpotListDefaultAddParams(
                        memberUseCase.isMember,
                        memberUseCase.isPlusMember,
                    ),
                    station
                )
                    ?: poiSearcher?.searchByWord(station, null, 0, 1)?.firstOrNull()?.toSpot()
                    ?: return null
                // Open Location Codes use WGS84 latitude and longitude, so the spot's coordinate
                // is converted before recovery.
                val latlon = poi.coord.toWgs()
                val location = NTGeoLocation(latlon.lat, latlon.lon)
                // recover expands the short code into the full code nearest the found spot, and
                // the centre of that code's area becomes the result.
                val centerLatlon = locationCode.recover(location.latitude, location.longitude)
                val centerCoord = centerLatlon.decode()
                val center = NTGeoLocation(
                    (centerCoord.southLatitude + centerCoord.northLatitude) * 0.5,
                    (centerCoord.westLongitude + centerCoord.eastLongitude) * 0.5
                )
                return Coord(center.latitudeMillSec, center.longitudeMillSec).toTokyoDatum()
            } catch (ignored: Exception) {
                //  無視する
            }
        }
        // Reached when '+' is at neither index, when a full code's length is wrong, or when either
        // try block throws.
        return null
    }

}
