/*
 * Fetches stargazing information by turning coordinates, an optional start date and an optional
 * term into string parameters for StargazingApi, then unwrapping the response to its item list.
 */
package com.sysazo.local.bike.infra

import com.sysazo.local.bike.data.Coord
import com.sysazo.local.bike.data.DateFormat
import com.sysazo.local.bike.data.stargazing.StargazingItem
import com.sysazo.local.bike.infra.net.api.StargazingApi
import io.reactivex.Single
import java.util.Date

class StargazingRepository(private val api: StargazingApi) {

    /**
     * 指定した緯度経度リスト、開始日付、期間から、星空情報を取得します。
     * @param coords 緯度経度リスト
     * @param startTime 開始日付
     * @param term 期間
     */
    fun getSunTime(coords: List<Coord>, startTime: Date?, term: Int?): Single<List<StargazingItem>> {
        // Each coordinate is bracketed inside an outer bracket, so two coordinates give
        // "[[x],[y]]", each inner text coming from toStringLatLon.
        val coordList = coords.joinToString(",", "[", "]") {
            "[${it.toStringLatLon()}]"
        }
        val base = startTime?.let {
            DateFormat.DATE_SPLIT_HYPHEN.toString(startTime)
        } ?: ""

        // A null date or term is sent as an empty string, and null items become an empty list.
        return api
            .getSunTime(coordList, base, term?.toString() ?: "")
            .map { it.items ?: emptyList() }
    }
}
