/*
 * Builds the request body sent to the riders route API from the current route search state. The
 * companion factory turns a route priority, a car section and a search parameter into a
 * RidersRouteParameter, an ordered list of route points, a basis string and a formatted base time.
 * Gson uses the SerializedName keys where they are given, and datum and unit fall back to fixed
 * defaults.
 */
package com.sysazo.value.ridersroute.ridersroute

import util.TimeFormatter

import android.text.TextUtils

import com.google.gson.annotations.SerializedName
import com.sysazo.components.routesearch.search.NTCarSection
import com.sysazo.value.RouteSearchSpotValue
import com.sysazo.value.routesearch.RouteSearchParameter

import java.io.Serializable

import priority.RoutePriorityType

/**
 * ライダーズルートAPIのリクエストボディバリュークラス
 *
 */
data class RidersRouteRequestBody(
    /**
     * 公開ルートID
     */
    @SerializedName("public_route_id")
    val publicRouteId: String? = null,
    /**
     * 公開フラグ
     */
    @SerializedName("is_public")
    val isPublic: Boolean = false,
    /**
     * ライダーズルート名
     */
    val title: String? = null,
    /**
     * ライダーズルート説明
     */
    val description: String? = null,
    /**
     * 測地系
     */
    val datum: String = DATUM_TOKYO,
    /**
     * 位置情報の単位
     */
    val unit: String = LOCATION_UNIT_MSEC,
    /**
     * 経路探索条件
     */
    val parameters: RidersRouteParameter?,
    /**
     * 出発地から目的地までの経由地
     */
    @SerializedName("route_point")
    val routePoint: List<RidersRoutePoint>?,
    /**
     * 到着/出発 指定のどちらを使った検索か
     */
    val basis: String?,
    /**
     * 到着/出発 指定の日時
     */
    @SerializedName("base_time")
    val baseTime: String?
): Serializable {
    /**
     * Holds the wire constants and the factory methods; only the two basis constants are visible
     * outside the class.
     */
    companion object {
        /**
         * 経度緯度の測地系
         */
        private const val DATUM_TOKYO = "tokyo"
        /**
         * 位置情報の単位
         * ミリ秒
         */
        private const val LOCATION_UNIT_MSEC = "millisecond"
        /**
         * 到着/出発 指定のどちらを使った検索か ( 到着 )
         */
        const val BASIS_ARRIVAL = "ARRIVAL"
        /**
         * 到着/出発 指定のどちらを使った検索か ( 出発 )
         */
        const val BASIS_DEPARTURE = "DEPARTURE"

        /**
         * [RouteSearchSpotValue] から [RidersRoutePoint] を作成する.
         */
        private fun createRidersRoutePoint (spot: RouteSearchSpotValue): RidersRoutePoint {
            // Resolves the point name in three cases: a "現在地" spot with a non-empty addressName
            // uses that address; a "現在地" spot with an empty address gets a coordinate label, so
            // lat 35.0 and lon 139.0 give "指定した地点(35.0,139.0)"; any other spot keeps its own name.
            val name =  if (TextUtils.equals(spot.name, "現在地") && !TextUtils.isEmpty(spot.addressName)) {
                spot.addressName
            } else {
                if (TextUtils.equals(spot.name, "現在地"))
                    "指定した地点(${spot.coord.lat},${spot.coord.lon})"
                else {
                    spot.name
                }
            }

            // Only the name, coordinate, spot code, node, road category, intersection and
            // individual priority are filled. ic, icPassingType, sapa, addressCode, stayTime and
            // voiceGuidance stay null. A null individualPriority stays null.
            return RidersRoutePoint(
                name = name,
                coordinate = spot.coord,
                spot = spot.spotCode,
                node = spot.nodeId,
                roadCategory = spot.roadCategory.value,
                intersectionId = spot.intersectionId,
                individualPriority = spot.individualPriority?.value
            )
        }

        /**
         * ライダーズルートAPIのリクエストボディを生成する.
         *
         * @param priority 経路探索条件のルート優先
         * @param section 車種別経路探索用パラメータ
         * @param parameter 走行経路検索条件パラメータ
         * @param title ライダーズルート名
         * @param description ライダーズルート説明
         * @param isPublic 公開フラグ
         * @return ライダーズルートAPIのリクエストボディ
         */
        fun createRidersRouteRequestBody(
            priority: RoutePriorityType?,
            section: NTCarSection,
            parameter: RouteSearchParameter,
            title: String?,
            description: String?,
            isPublic: Boolean
        ): RidersRouteRequestBody {
            // Only FREE, SCENIC and EXPRESS pass through unchanged; null or any other priority
            // becomes RECOMMEND before its value is taken.
            val routePriority = when (priority) {
                RoutePriorityType.FREE,
                RoutePriorityType.SCENIC,
                RoutePriorityType.EXPRESS -> priority
                else -> RoutePriorityType.RECOMMEND
            }.value
            // A missing carSpec is sent as -1 rather than omitted.
            val carSpec = section.carSpec?.value ?: -1
            val smartIC = section.smartIC
            val etc = section.etc
            val ferry = section.ferry
            val jamAvoidance = section.jamAvoidance.value
            val tandem = section.tandem
            val unwarrantedRoadRestriction = section.unwarrantedRoadRestriction.value
            val ridersRouteParameter = RidersRouteParameter(
                routePriorityType = routePriority,
                carSpec = carSpec,
                smartIC = smartIC,
                etc = etc,
                ferry = ferry,
                jamAvoidance = jamAvoidance,
                tandem = tandem,
                unwarrantedRoadRestriction = unwarrantedRoadRestriction
            )
            // Points are ordered as departure, then the vias in list order, then destination. An
            // empty via list still yields two points.
            val routePointList = ArrayList<RidersRoutePoint>()
            routePointList.add(createRidersRoutePoint(parameter.departureSpot))
            for (viaSpotValue: RouteSearchSpotValue in parameter.viaSpotList) {
                routePointList.add(createRidersRoutePoint(viaSpotValue))
            }
            routePointList.add(createRidersRoutePoint(parameter.destinationSpot))
            var publicRouteId: String? = null
            // Both a null routeCore and an empty publicRouteId leave publicRouteId null, so an
            // empty string is never sent.
            if (!TextUtils.isEmpty(parameter.routeCore?.publicRouteId)) {
                publicRouteId = parameter.routeCore?.publicRouteId
            }
            // Any specifyType other than DEPARTURE, including arrival, is sent as BASIS_ARRIVAL.
            val basis = if (parameter.specifyType == RouteSearchParameter.SpecifyType.DEPARTURE) {
                BASIS_DEPARTURE
            } else {
                BASIS_ARRIVAL
            }
            // The search date is formatted with the DATETIME_ISO8601 pattern of TimeFormatter.
            val baseTime = TimeFormatter.format(parameter.date, TimeFormatter.TimeFormat.DATETIME_ISO8601)
            // datum and unit are not passed here, so every body built by this factory carries
            // "tokyo" and "millisecond".
            return RidersRouteRequestBody(
                publicRouteId = publicRouteId,
                isPublic = isPublic,
                title = title,
                description = description,
                parameters = ridersRouteParameter,
                routePoint = routePointList,
                basis = basis,
                baseTime = baseTime
            )
        }
    }
}
