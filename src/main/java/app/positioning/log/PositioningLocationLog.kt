/*
 * Holds one positioning sample and writes it as a single comma-separated log line. Values that
 * were never set keep sentinel defaults: Long.MIN_VALUE for the timestamp, NaN for the floats,
 * null for the location, UNKNOWN for the provider and an empty satellite list. toLogString turns
 * those sentinels into empty fields, so the column layout stays the same whatever is missing.
 * toString instead prints every field under its name, sentinels included, for debugging.
 */
package app.positioning.log

import com.sysazo.components.common.location.NTGeoLocation
import format.DateFormatter
import java.util.Date

/*
 * 測位状態のログです。
 *
 * @param timestamp 端末依存の測位時刻（ミリ秒）
 * @param provider 測位状態
 * @param location 位置情報
 * @param direction 端末方位
 * @param velocity 移動速度
 * @param altitude 海抜高度
 * @param floorLevel 階数
 * @param accuracyHorizontal 水平位置精度
 * @param accuracyVertical 垂直位置精度
 * @param satelliteList 衛星情報リスト
 */
data class PositioningLocationLog(
    override val timestamp: Long = Long.MIN_VALUE,
    val provider: LocationProvider = LocationProvider.UNKNOWN,
    val location: NTGeoLocation? = null,
    val direction: Float = Float.NaN,
    val velocity: Float = Float.NaN,
    val altitude: Float = Float.NaN,
    val floorLevel: Float = Float.NaN,
    val accuracyHorizontal: Float = Float.NaN,
    val accuracyVertical: Float = Float.NaN,
    val satelliteList: List<NTSelroRixSatelliteLog> = emptyList()
) : LogData {

    override fun toLogString(): String {
        // A timestamp left at Long.MIN_VALUE is logged as Date(0), the epoch, rather than being
        // passed to Date as a huge negative value.
        val dateMillis = if (timestamp != Long.MIN_VALUE) {
            Date(timestamp)
        } else {
            Date(0)
        }

        return buildString {
            append(DateFormatter.format2(dateMillis))
            append(",1,3.3,")

            append(provider.code)
            append(",")
            // A null location empties both latitude and longitude but keeps their commas, so the
            // later columns do not shift.
            val latitude = location?.latitude?.toString() ?: ""
            append(latitude).append(",")
            val longitude = location?.longitude?.toString() ?: ""
            append(longitude)
            append(",")
            // Each NaN float becomes an empty field. For example, direction 90.5 with velocity NaN
            // writes "90.5,,".
            append(if (direction.isNaN()) "" else "$direction").append(",")
            append(if (velocity.isNaN()) "" else "$velocity").append(",")
            append(if (altitude.isNaN()) "" else "$altitude").append(",")
            append(if (floorLevel.isNaN()) "" else "$floorLevel").append(",")
            append(if (accuracyHorizontal.isNaN()) "" else "$accuracyHorizontal").append(",")
            append(if (accuracyVertical.isNaN()) "" else "$accuracyVertical")

            append(",")

            // The first count is the satellites with usedInFix set and the second is the total.
            // For example, five satellites with three used write "3,5".
            append(satelliteList.filter { it.usedInFix }.size)
            append(",")
            append(satelliteList.size)
            // Each satellite adds a leading comma and then six fields in this order: svId, used
            // flag, elevation, azimuth, snr and constellation type. Int.MIN_VALUE and NaN values
            // are left empty.
            satelliteList.forEach {
                append(",")

                // 衛星情報
                val snr = it.snr
                val azimuth = it.azimuth
                val elevation = it.elevation
                append(buildString {
                    append(if (it.svId != Int.MIN_VALUE) "${it.svId}" else "")
                    append(",").append(if (it.usedInFix) "1" else "0")
                    append(",").append(if (elevation.isNaN()) "" else "$elevation")
                    append(",").append(if (azimuth.isNaN()) "" else "$azimuth")
                    append(",").append(if (snr.isNaN()) "" else "$snr")
                    append(",").append(if (it.constellationType != Int.MIN_VALUE) "${it.constellationType}" else "")
                })
            }
        }
    }

    /**
     * Unlike toLogString, this prints sentinels as they are, so an unset timestamp appears as
     * -9223372036854775808 and unset floats appear as NaN.
     */
    override fun toString(): String {
        val stringBuilder = StringBuilder()
        stringBuilder.append("NTPositioningLocationLogData(")
            .append("timestamp=$timestamp")
            .append(", provider=$provider")
            .append(", location=$location")
            .append(", direction=$direction")
            .append(", velocity=$velocity")
            .append(", altitude=$altitude")
            .append(", floorLevel=$floorLevel")
            .append(", accuracyHorizontal=$accuracyHorizontal")
            .append(", accuracyVertical=$accuracyVertical")
            .append(", satelliteList=$satelliteList")
            .append(")")
        return stringBuilder.toString()
    }
}
