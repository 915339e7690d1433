/*
 * Fetches traffic congestion text from TrafficApi and returns only the parts callers use. Each
 * method first turns the isOrdinary flag into a RoadType, whose fields supply the road, level and
 * minJam request parameters. It then maps the API response down to its items, or to items plus
 * count. The class holds no state besides the API, so its methods can be called in any order.
 */
package com.sysazo.local.bike.infra

import com.sysazo.local.bike.data.Count
import com.sysazo.local.bike.data.traffic.TrafficListInfoType
import com.sysazo.local.bike.data.traffic.TrafficListSortType
import com.sysazo.local.bike.data.traffictext.TrafficTextArea
import com.sysazo.local.bike.data.traffictext.TrafficTextRoad
import com.sysazo.local.bike.data.traffictext.TrafficTextRoadInfo
import com.sysazo.local.bike.infra.net.api.TrafficApi
import io.reactivex.functions.Function
import io.reactivex.internal.operators.single.SingleMap
import io.reactivex.Observable
import io.reactivex.Single

/**
 * 渋滞情報のリポジトリー
 *
 */
class TrafficRepository(private val trafficApi: TrafficApi) {

    /**
     * 渋滞区間名一覧を取得する
     *
     * @param isOrdinary true:一般 false:高速
     * @param area エリア
     * @return 渋滞区間名一覧
     */
    fun searchTrafficTextRoad(isOrdinary: Boolean, area: String): Single<List<TrafficTextRoad>> {
        // A false flag selects Highway, so the request sends "highway" with minJam 1000; a true
        // flag sends "local" with 500.
        val type = RoadType.getType(isOrdinary)
        // SingleMap applies the lambda to the API's success value and passes errors through
        // unchanged, so callers get the bare item list.
        return SingleMap(
            trafficApi.searchTrafficTextRoad(type.type, type.minJam, area),
            Function { it.items }
        )
    }

    /**
     * 渋滞区間名別の渋滞テキスト一覧を取得する
     *
     * @param offset 検索の開始位置
     * @param isOrdinary true:一般 false:高速
     * @param area エリア
     * @param roadName 検索対象の路線名
     * @param sort 検索対象のソート順
     * @param infoType 検索対象の情報種別
     * @return 渋滞テキスト一覧と検索のカウント情報
     */
    fun searchTrafficTextRoadInfo(
        offset: Int,
        isOrdinary: Boolean,
        area: String,
        roadName: String,
        sort: TrafficListSortType = TrafficListSortType.CONGESTION,
        infoType: TrafficListInfoType? = null
    ): Observable<Pair<List<TrafficTextRoadInfo>, Count>> {
        // The sort defaults to CONGESTION, and a null infoType sends a null info parameter.
        val type = RoadType.getType(isOrdinary)
        // toObservable turns the single result into an Observable that emits one Pair and then
        // completes.
        return SingleMap(
            trafficApi.searchTrafficTextRoadInfo(
                offset,
                type.type,
                type.minJam,
                area,
                sort.param,
                infoType?.param,
                roadName
            ),
            Function { Pair(it.items, it.count) }
        ).toObservable()
    }

    /**
     * 渋滞区間のエリアコードとその中の渋滞区間名一覧を取得する
     *
     * @param isOrdinary true:一般 false:高速
     * @return エリアコード一覧
     */
    fun searchTrafficTextTree(isOrdinary: Boolean): Single<List<TrafficTextArea>> {
        // Unlike the other two calls, the tree request sends the level ("area" or "prefectural")
        // instead of minJam.
        val type = RoadType.getType(isOrdinary)
        return SingleMap(
            trafficApi.searchTrafficTextTree(type.type, type.level),
            Function { it.items }
        )
    }

    /**
     * Each entry bundles the request parameters for one road kind, so the API calls never carry
     * these literals themselves.
     */
    @Suppress("EnumEntryName")
    enum class RoadType(val type: String, val level: String, val minJam: Int) {
        Highway("highway", "area", 1000),
        Ordinary("local", "prefectural", 500);

        companion object {
            /**
             * Callers only pass a Boolean, so this is the single place where the flag maps to an
             * entry.
             */
            fun getType(isOrdinary: Boolean) = if (isOrdinary) Ordinary else Highway
        }
    }
}
