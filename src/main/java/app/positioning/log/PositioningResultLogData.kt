/*
 * Builds one comma-separated log line from a positioning result and its route-match result, in one
 * of two column layouts picked by whether a debug log string is present. Without it, the line is a
 * formatted timestamp and fixed marker columns, then a group of positioning columns and a group of
 * route-match columns. With it, the line is a tag column and the timestamp, then mixed before- and
 * after-map-matching columns, then the quoted debug text as the last field. In both layouts, an
 * unset value still gets its column but the column is left empty, so column positions stay fixed.
 */
package app.positioning.log

import format.DateFormatter
import java.util.Date

data class PositioningResultLogData @JvmOverloads constructor(override val timestamp: Long,
                               val positioningResult: PositioningResult,
                               val routeMatchResult: NTSelroRixRouteMatchResult,
                               val debugLog: String? = null): LogData {

    /**
     * Reads only the constructor values and returns a new string each call; a non-null debugLog
     * switches to the layout with the tag column and the trailing quoted text.
     */
    override fun toLogString(): String {
        val sb = StringBuilder()
        val p = positioningResult
        val r = routeMatchResult
        // Values marked as unset (MIN_VALUE / NaN / null) are written as empty columns
        if (debugLog == null) {
            sb.append(DateFormatter.format2(Date(this.timestamp)))
            sb.append(",3")
            sb.append(",3.3,")
            // Holds the 22 positioning columns, from the map-match flag to the sideways
            // acceleration, built apart and appended as one block.
            val cs1 = StringBuilder()
            cs1.append(if (p.mapMatchEnabled) "1" else "0")
            cs1.append(",").append(if (p.onLinkState == Int.MIN_VALUE) "" else p.onLinkState)
            cs1.append(",").append(p.location?.latitude ?: "")
            cs1.append(",").append(p.location?.longitude ?: "")
            cs1.append(",").append(if (p.direction.isNaN()) "" else p.direction)
            cs1.append(",").append(if (p.velocity.isNaN()) "" else p.velocity)
            // Unlike the other flags, this column is 0 when stopped and 1 otherwise.
            cs1.append(",").append(if (p.stopped) "0" else "1")
            cs1.append(",").append(p.mapVersion ?: "")
            // A null mesh cache gives an empty column rather than a missing one.
            cs1.append(",").append(p.currentMeshCache?.code ?: "")
            cs1.append(",").append(if (p.meshId == Long.MIN_VALUE) "" else p.meshId)
            cs1.append(",").append(if (p.linkId == Long.MIN_VALUE) "" else p.linkId)
            cs1.append(",").append(if (p.distFromStartNode == Int.MIN_VALUE) "" else p.distFromStartNode)
            cs1.append(",").append(if (p.roadType == Int.MIN_VALUE) "" else p.roadType)
            cs1.append(",").append(if (p.linkAttribute == Int.MIN_VALUE) "" else p.linkAttribute)
            cs1.append(",").append(if (p.linkAttribute2 == Int.MIN_VALUE) "" else p.linkAttribute2)
            cs1.append(",").append(if (p.tollRoadType == Int.MIN_VALUE) "" else p.tollRoadType)
            cs1.append(",").append(if (p.changeRoadResult == Int.MIN_VALUE) "" else p.changeRoadResult)
            cs1.append(",").append(if (p.onCradle) "1" else "0")
            cs1.append(",").append(if (p.errorCode == Int.MIN_VALUE) "" else p.errorCode)
            cs1.append(",").append(if (p.altitude == Long.MIN_VALUE) "" else p.altitude)
            cs1.append(",").append(if (p.accelerationFront.isNaN()) "" else p.accelerationFront)
            cs1.append(",").append(if (p.accelerationSideWays.isNaN()) "" else p.accelerationSideWays)
            sb.append(cs1)
            // Separates the last positioning column from the first route-match column, so the two
            // groups add up to 33 columns after the marker columns.
            sb.append(",")
            // Holds the 11 route-match columns; the last two, route type code and the validity
            // flag, are never left empty.
            val cs2 = StringBuilder()
            cs2.append(if (r.onRouteState == Int.MIN_VALUE) "" else r.onRouteState)
            cs2.append(",").append(if (r.subRouteIndex == Int.MIN_VALUE) "" else r.subRouteIndex)
            cs2.append(",").append(if (r.linkArrayIndex == Int.MIN_VALUE) "" else r.linkArrayIndex)
            cs2.append(",").append(if (r.shapePointIndex == Int.MIN_VALUE) "" else r.shapePointIndex)
            cs2.append(",").append(r.mapVersion ?: "")
            cs2.append(",").append(if (r.meshId == Long.MIN_VALUE) "" else r.meshId)
            cs2.append(",").append(if (r.linkId == Long.MIN_VALUE) "" else r.linkId)
            cs2.append(",").append(if (r.distanceToNextNode == Int.MIN_VALUE) "" else r.distanceToNextNode)
            cs2.append(",").append(if (r.distanceToNextShapePoint == Int.MIN_VALUE) "" else r.distanceToNextShapePoint)
            cs2.append(",").append(r.routeType.code)
            cs2.append(",").append(if (!r.isMMValid) "0" else "1")
            sb.append(cs2)
        } else {
            // This branch is reached only when debugLog is non-null, which is what the !! below
            // depends on.
            sb.append("selrorix")
            sb.append(",").append(DateFormatter.format2(Date(this.timestamp)))
            sb.append(",").append(p.location?.latitudeMillSec ?: "")        // MapMatching 前緯度ミリ秒1/3600
            sb.append(",").append(p.location?.longitudeMillSec ?: "")       // MapMatching 前経度ミリ秒1/3600
            sb.append(",").append(p.location?.latitude ?: "")               // MapMatching 前緯度10進度
            sb.append(",").append(p.location?.longitude ?: "")              // MapMatching 前経度10進度
            sb.append(",").append(if (p.direction.isNaN()) "" else p.direction)    // MapMatching 前方位
            sb.append(",").append(if (r.onRouteState == Int.MIN_VALUE) "" else r.onRouteState)     // MapMatching 後  オンルート状態
            sb.append(",").append(if (r.subRouteIndex == Int.MIN_VALUE) "" else r.subRouteIndex)   // MapMatching 後  TBT経路インデックス
            sb.append(",").append(if (r.linkArrayIndex == Int.MIN_VALUE) "" else r.linkArrayIndex)  // MapMatching 後  リンク配列インデックス
            sb.append(",").append(if (r.shapePointIndex == Int.MIN_VALUE) "" else r.shapePointIndex) // MapMatching 後  shape点開始インデックス
            sb.append(",").append(p.mapVersion ?: "")                             // 地図取得バージョン
            sb.append(",").append(if (p.onLinkState == Int.MIN_VALUE) "" else p.onLinkState)    // MapMatching 前  リンク上状態
            sb.append(",").append(if (p.meshId == Long.MIN_VALUE) "" else p.meshId)           // MapMatching 前  現在地IDメッシュID
            sb.append(",").append(if (p.linkId == Long.MIN_VALUE) "" else p.linkId)           // MapMatching 前  リンクID
            sb.append(",").append(if (p.distFromStartNode == Int.MIN_VALUE) "" else p.distFromStartNode)// MapMatching 前  リンク始点からの距離
            sb.append(",").append(if (r.meshId == Long.MIN_VALUE) "" else r.meshId)           // MapMatching 後  現在地IDメッシュID
            sb.append(",").append(if (r.linkId == Long.MIN_VALUE) "" else r.linkId)           // MapMatching 後  リンクID
            sb.append(",").append(if (r.distanceToNextNode == Int.MIN_VALUE) "" else r.distanceToNextNode)    // MapMatching 後  次ノードまでの距離
            sb.append(",").append(if (r.distanceToNextShapePoint == Int.MIN_VALUE) "" else r.distanceToNextShapePoint)   // MapMatching 後  次ノードまでのshape点数
            // Quotes the text CSV-style: each quote inside is doubled and the whole is wrapped in
            // quotes, so commas or line breaks in the debug text stay in one field; for example
            // a"b,c becomes "a""b,c".
            val s = "\"" + debugLog!!.replace("\"", "\"\"") + "\""
            sb.append(",").append(s)
        }
        return sb.toString()
    }

    /**
     * Lists the constructor values with a fixed class label, for debugging output rather than the
     * log file.
     */
    override fun toString(): String {
        return "NTPositioningResultLogData(timestamp=$timestamp, positioningResult=$positioningResult, routeMatchResult=$routeMatchResult, debugLog=$debugLog)"
    }
}
