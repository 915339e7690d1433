/*
 * Holds one positioning and map-matching result as a mutable data class, so its fields can be
 * filled in one by one after construction. Every field starts at a sentinel that means "not set":
 * Int.MIN_VALUE or Long.MIN_VALUE for numbers, NaN for floats, null for objects, and false for
 * most flags. The data class equals, hashCode and copy cover all of these fields. toString is
 * overridden to write each field by name in declaration order.
 */
package app.positioning.log

import com.sysazo.components.common.location.NTGeoLocation

/**
 * isStop defaults to true, so a result that nobody has filled in reads as stopped rather than
 * moving. altitude is a Long whose sentinel is Long.MIN_VALUE, unlike the NaN used for the float
 * fields.
 */
data class PositioningResult(
    /** マップマッチが有効かどうか。 */
    var isEnableMapMatch: Boolean = false,
    /** オンリンク状態。 */
    var onLinkState: Int = Int.MIN_VALUE,
    /** オンリンク状態時の位置。 */
    var location: NTGeoLocation? = null,
    /** オンリンク状態時の方位。 */
    var direction: Float = Float.NaN,
    /** オンリンク状態時の移動速度。 */
    var velocity: Float = Float.NaN,
    /** オンリンク状態時の海抜高度。 */
    var altitude: Long = Long.MIN_VALUE,
    /** 停車状態かどうか。 */
    var isStop: Boolean = true,
    /** マップバージョン。 */
    var mapVersion: String? = null,
    /** 地図キャッシュのメッシュ情報。 */
    var currentMeshCache: FloorInfo? = null,
    /** オンリンク先のメッシュ ID。 */
    var meshId: Long = Long.MIN_VALUE,
    /** オンリンク先のリンク ID。 */
    var linkId: Long = Long.MIN_VALUE,
    /** オンリンク先の始点ノードからの距離。 */
    var distFromStartNode: Int = Int.MIN_VALUE,
    /** 道路種別。 */
    var roadType: Int = Int.MIN_VALUE,
    /** リンク属性1 */
    var linkAttribute: Int = Int.MIN_VALUE,
    /** リンク属性2 */
    var linkAttribute2: Int = Int.MIN_VALUE,
    /** 有料道路種別 */
    var tollRoadType: Int = Int.MIN_VALUE,
    /** 道路変更結果。 */
    var changeRoadResult: Int = Int.MIN_VALUE,
    /** クレードルに接続されているかどうか。 */
    var onCradle: Boolean = false,
    /*　エラー。 */
    var errorCode: Int = Int.MIN_VALUE,
    /*　前後加速度。 */
    var accelerationFront: Float = Float.NaN,
    /*　左右加速度。 */
    var accelerationSideWays: Float = Float.NaN
) {
    /**
     * Sentinels are printed as they are, so an unset linkId shows -9223372036854775808 and an
     * unset direction shows NaN. Any field added to the constructor must also be appended here, or
     * it will be missing from the output.
     */
    override fun toString(): String {
        val stringBuilder = StringBuilder()
        stringBuilder.append("NTSelroRixPositioningResult(")
            .append("isEnableMapMatch=$isEnableMapMatch")
            .append(", onLinkState=$onLinkState")
            .append(", location=$location")
            .append(", direction=$direction")
            .append(", velocity=$velocity")
            .append(", altitude=$altitude")
            .append(", isStop=$isStop")
            .append(", mapVersion=$mapVersion")
            .append(", currentMeshCache=$currentMeshCache")
            .append(", meshId=$meshId")
            .append(", linkId=$linkId")
            .append(", distFromStartNode=$distFromStartNode")
            .append(", roadType=$roadType")
            .append(", linkAttribute=$linkAttribute")
            .append(", linkAttribute2=$linkAttribute2")
            .append(", tollRoadType=$tollRoadType")
            .append(", changeRoadResult=$changeRoadResult")
            .append(", onCradle=$onCradle")
            .append(", errorCode=$errorCode")
            .append(", accelerationFront=$accelerationFront")
            .append(", accelerationSideWays=$accelerationSideWays")
            .append(")")
        return stringBuilder.toString()
    }
}
