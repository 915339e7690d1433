/*
 * Describes one entry of a route guide, which is either a point or a move; each kind fills a
 * different subset of the nullable fields. The point and move factories set the matching type
 * constant and only the fields that kind uses, leaving every other field null.
 */
package com.sysazo.local.bike.data.my

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class RidersRouteGuideSection(
    val type: String, // "point" または "move"
    val coord: RidersRouteGuideCoordinate? = null,
    val name: String? = null,
    val direction: Int? = null,
    val via: Boolean? = null,
    val move: String? = null, // "move" の場合は "car" を指定
    val time: Int? = null,
    val distance: Int? = null,
    @Json(name = "from_time") val fromTime: String? = null,
    @Json(name = "to_time") val toTime: String? = null,
) {
    /**
     * point() maps isVia to true or to null, never to false, and leaves move, time, distance and
     * the time strings null; move() leaves coord, name, direction and via null.
     */
    companion object {
        /**
         * These are the values of type: point() uses TYPE_POINT and move() uses TYPE_MOVE.
         */
        const val TYPE_POINT = "point"
        const val TYPE_MOVE = "move"
        /**
         * move() always stores this value, so every section it builds has move set to "car".
         */
        const val MOVE_CAR = "car"

        /**
         * 参照ポイントのパラメータ
         * @param name 地点名
         * @param coord 座標
         * @param direction 方向
         * @param isVia 経由地点かどうか
         */
        fun point(
            name: String,
            coord: RidersRouteGuideCoordinate,
            direction: Int? = null,
            isVia: Boolean = false,
        ): RidersRouteGuideSection = RidersRouteGuideSection(
            type = TYPE_POINT,
            coord = coord,
            name = name,
            direction = direction,
            via = if (isVia) true else null,
        )

        /**
         * 走行ポイントのパラメータ
         * @param time 所要時間
         * @param distance 距離
         * @param fromTime 走行開始時刻
         * @param toTime 走行終了時刻
         */
        fun move(
            time: Int,
            distance: Int,
            fromTime: String,
            toTime: String
        ): RidersRouteGuideSection = RidersRouteGuideSection(
            type = TYPE_MOVE,
            move = MOVE_CAR,
            time = time,
            distance = distance,
            fromTime = fromTime,
            toTime = toTime,
        )
    }
}
