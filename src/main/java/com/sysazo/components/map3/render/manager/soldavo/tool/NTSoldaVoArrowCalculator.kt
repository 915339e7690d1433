/*
 * Places direction arrows along one or more polylines at a fixed spacing measured along the path,
 * and the spacing continues across polyline boundaries. calculateArrowPositions takes the spacing
 * from the latitude of the middle vertex and walks every segment while keeping a running length.
 * For each arrow it asks addArrowIfSufficientDistance to interpolate the point, drop it if it is
 * too close to the previous arrow, and attach the segment bearing from calcAngle. If the path is
 * shorter than one interval, calcMidpointOfLongestLineString supplies one arrow instead.
 */
package com.sysazo.components.map3.render.manager.soldavo.tool

import com.sysazo.components.common.location.NTGeoLocation
import com.sysazo.components.common.location.NTLocationUtil
import kotlin.math.abs
import kotlin.math.atan2
import kotlin.math.cos
import kotlin.math.min
import kotlin.math.sin

/**
 * 交通規制の矢印位置を計算するクラス
 * LineString に沿って等間隔に矢印位置を算出する
 *
 */
internal class NTSoldaVoArrowCalculator {

    /**
     * 矢印位置
     * @param location 座標
     * @param angle 角度
     */
    data class ArrowPosition(
            val location: NTGeoLocation,
            val angle: Double
    )

    companion object {
        /** zoom=17 における矢印間隔(px) */
        private const val ARROW_INTERVAL_PX_AT_ZL17 = 80f

        /** zoom=17 における1辺のタイル数 */
        private const val BASE_ZOOM_TILE_COUNT = 131072.0
        /**
         * Dividing by the zoom-17 world width (131072 × 256 = 33,554,432 px) gives about 1.194 m
         * per pixel at the equator, so calcIntervalMeters returns about 95.5 m there for 80 px,
         * and about 47.8 m at latitude 60°, where cos is 0.5.
         */
        private const val EQUATOR_CIRCUMFERENCE_METERS = 40075017.0

        /** タイルサイズ(px) */
        private const val TILE_SIZE = 256f

        /**
         * 各矢印間の最小距離比率（1/2矢印間隔）
         * 前回の矢印位置から一定距離以上離す
         */
        private const val MIN_DISTANCE_RATIO = 0.5f

        // ========================================
        // 矢印の配置間隔を計算する
        // ========================================

        /**
         * 指定した緯度における矢印配置間隔(m)を取得する
         * @param latitude 緯度
         * @return 配置間隔(m)
         */
        private fun calcIntervalMeters(latitude: Double): Double {
            // zoom=17 における1pxあたりの距離(m)に矢印間隔(px)を掛ける
            return ARROW_INTERVAL_PX_AT_ZL17 *
                    abs(cos(Math.toRadians(latitude)) * (EQUATOR_CIRCUMFERENCE_METERS / (BASE_ZOOM_TILE_COUNT * TILE_SIZE)))
        }

        // ========================================
        // LineString上を等間隔に歩いて、矢印位置を計算する
        // ========================================

        /**
         * 複数のLineStringに沿って等間隔に矢印位置を計算する
         * 全LineStringを連結して処理し、LineString境界をまたいだ時も間隔を保つ
         *
         * @param locationsList LineStringのリスト
         * @return 矢印位置のリスト
         */
        fun calculateArrowPositions(
            locationsList: List<List<NTGeoLocation>>
        ): List<ArrowPosition> {
            if (locationsList.isEmpty()) return emptyList()

            val allLocations = locationsList.flatten()
            // Two one-point lists pass this check but form no segment, so they end with an empty
            // result because the midpoint fallback also returns null.
            if (allLocations.size < 2) return emptyList()

            // 矢印間隔を計算
            val centerLocation = allLocations[allLocations.size / 2]
            // One interval, taken at the latitude of the middle vertex of the flattened list, is
            // used for every polyline.
            val intervalMeters = calcIntervalMeters(centerLocation.latitude)
            // Guards the while loop below, which would never stop if nextArrowDistance could not
            // advance.
            if (intervalMeters <= 0) return emptyList()

            // 隣接する2つの矢印の距離がこれより小さい場合、後者を表示しない
            val minDistance = intervalMeters * MIN_DISTANCE_RATIO
            val result = mutableListOf<ArrowPosition>()
            var cumulativeLength = 0.0
            // The first arrow sits one full interval from the start, not at the first vertex; the
            // gap between one polyline's last point and the next polyline's first point is never
            // measured.
            var nextArrowDistance = intervalMeters

            for (locations in locationsList) {
                if (locations.size < 2) continue
                for (i in 0 until locations.size - 1) {
                    val startLocation = locations[i]
                    val endLocation = locations[i + 1]
                    val segmentLength = NTLocationUtil.getDistance(startLocation, endLocation).toDouble()

                    // Skipped because the interpolation ratio divides by segmentLength.
                    if (segmentLength <= 0) continue

                    // このセグメント内で矢印を配置し続ける
                    while (cumulativeLength + segmentLength >= nextArrowDistance) {
                        // Example with a 95.5 m interval and segments of 60 m and 80 m: the first
                        // segment ends at 60 and places nothing; the second covers 60 to 140, so
                        // one arrow lands at ratio (95.5 − 60) / 80 ≈ 0.44, then the target moves
                        // to 191 and the loop exits.
                        addArrowIfSufficientDistance(
                                startLocation,
                                endLocation,
                                cumulativeLength,
                                nextArrowDistance,
                                segmentLength,
                                minDistance,
                                result
                        )
                        // Advances even when the arrow was rejected, so a rejected arrow leaves a
                        // double gap instead of shifting the arrows after it.
                        nextArrowDistance += intervalMeters
                    }

                    cumulativeLength += segmentLength
                }
            }

            // 矢印が配置できなかった場合、最長のLineStringの中点に配置する
            if (result.isEmpty()) {
                // Reached when no arrow was placed, for example on a path shorter than one
                // interval.
                calcMidpointOfLongestLineString(locationsList)?.let {
                    result.add(it)
                }
            }
            return result
        }

        /**
         * セグメント内の矢印位置を距離条件を満たす場合のみ結果に追加する
         *
         * @param startLocation セグメントの開始座標
         * @param endLocation セグメントの終了座標
         * @param cumulativeLength 開始地点までの累積距離
         * @param nextArrowDistance 次の矢印位置までの距離
         * @param segmentLength セグメントの長さ
         * @param minDistance 隣接する2つの矢印の最小距離(m)
         * @param result 矢印位置リスト
         */
        private fun addArrowIfSufficientDistance(
            startLocation: NTGeoLocation,
            endLocation: NTGeoLocation,
            cumulativeLength: Double,
            nextArrowDistance: Double,
            segmentLength: Double,
            minDistance: Double,
            result: MutableList<ArrowPosition>
        ) {
            // Inside the caller's loop the target lies within this segment, so min only clamps
            // rounding overshoot.
            val ratio = min(1.0, (nextArrowDistance - cumulativeLength) / segmentLength)
            val interpolated = NTGeoLocation(
                startLocation.latitude + (endLocation.latitude - startLocation.latitude) * ratio,
                startLocation.longitude + (endLocation.longitude - startLocation.longitude) * ratio
            )
            val lastArrow = result.lastOrNull()
            // Straight-line distance can fall below minDistance (half an interval) even when the
            // path distance is a full interval, as on a sharp turn or where the next polyline
            // starts elsewhere.
            if (lastArrow == null || isDistanceSufficient(lastArrow.location, interpolated, minDistance)) {
                // The bearing belongs to the whole segment and is measured from its start point,
                // not from the interpolated point.
                val angle = calcAngle(startLocation, endLocation)
                result.add(ArrowPosition(interpolated, angle))
            }
        }

        /**
         * 2点間の距離が最小距離以上あるかチェックする
         * @param from 前の位置
         * @param to 次の位置
         * @param minDistance 最小距離
         * @return 条件を満たす場合true
         */
        private fun isDistanceSufficient(
            from: NTGeoLocation,
            to: NTGeoLocation,
            minDistance: Double
        ): Boolean {
            val distance = NTLocationUtil.getDistance(from, to).toDouble()
            return distance >= minDistance
        }

        // ========================================
        // 角度を計算する
        // ========================================

        /**
         * 2点間の角度を計算する
         * @param from 開始地点
         * @param next 終了地点
         * @return 角度
         */
        private fun calcAngle(
            from: NTGeoLocation,
            next: NTGeoLocation
        ): Double {
            val dn = Math.toRadians(next.longitude - from.longitude)
            val sf = Math.toRadians(from.latitude)
            val sn = Math.toRadians(next.latitude)
            val x = sin(dn) * cos(sn)
            val y = cos(sf) * sin(sn) - sin(sf) * cos(sn) * cos(dn)
            // atan2(x, y) measures clockwise from north, in radians between −π and π: due north
            // gives x = 0, y > 0 and so 0, and due east along the equator gives y = 0 and so π/2.
            return atan2(x, y)
        }

        // ========================================
        // 最長のラインを見つけ、中間地点を計算する
        // ========================================

        /**
         * 最長のラインを見つけ、中間地点を計算する
         * @param locationsList LineStringのリスト
         * @return 矢印位置（見つからない場合はnull）
         */
        private fun calcMidpointOfLongestLineString(
            locationsList: List<List<NTGeoLocation>>
        ): ArrowPosition? {
            var largestLineString: List<NTGeoLocation>? = null
            // Starting at 0 with a strict comparison means the first of equally long polylines
            // wins, and polylines that are all of zero length yield null.
            var largestLineStringLength = 0.0

            for (locations in locationsList) {
                if (locations.size < 2) continue

                var length = 0.0
                for (i in 0 until locations.size - 1) {
                    val startLocation = locations[i]
                    val endLocation = locations[i + 1]
                    length += NTLocationUtil.getDistance(startLocation, endLocation)
                }
                if (length > largestLineStringLength) {
                    largestLineStringLength = length
                    largestLineString = locations
                }
            }
            if (largestLineString == null || largestLineString.size < 2) return null

            var currentLength = 0.0
            // Example: segments of 30 m and 50 m give a target of 40 m; the first ends at 30, and
            // the second reaches it at ratio (40 − 30) / 50 = 0.2.
            val distance = largestLineStringLength / 2
            for (i in 0 until largestLineString.size - 1) {
                val startLocation = largestLineString[i]
                val endLocation = largestLineString[i + 1]
                val segmentLength = NTLocationUtil.getDistance(startLocation, endLocation).toDouble()

                // A segment that reaches the target here has positive length, since currentLength
                // is still below the positive target, so the division is defined.
                if (currentLength + segmentLength >= distance) {
                    val ratio = min(1.0, (distance - currentLength) / segmentLength)
                    val interpolated = NTGeoLocation(
                        startLocation.latitude + (endLocation.latitude - startLocation.latitude) * ratio,
                        startLocation.longitude + (endLocation.longitude - startLocation.longitude) * ratio
                    )
                    val angle = calcAngle(startLocation, endLocation)
                    return ArrowPosition(interpolated, angle)
                }
                currentLength += segmentLength
            }
            return null
        }
    }
}
