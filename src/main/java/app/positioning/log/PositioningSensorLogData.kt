/*
 * Turns one sensor sample into a comma-separated log line: formatted timestamp, two fixed marker
 * columns, the sensor type code, the value count, then one column per value. Float.MAX_VALUE in
 * the array is written as an empty column, so the count still matches the number of value columns.
 * equals, hashCode and toString are written out because the generated data-class versions would
 * compare and print the FloatArray by reference instead of by content.
 */
package app.positioning.log

import format.DateFormatter
import java.util.Arrays
import java.util.Date

data class PositioningSensorLogData(override val timestamp: Long,
                               val sensorType: SensorType,
                               val values: FloatArray): LogData {

    override fun toLogString(): String {
        val sb = StringBuilder()
        sb.append(DateFormatter.format2(Date(timestamp)))
        sb.append(",2")
        sb.append(",3.3")
        sb.append(",").append(sensorType.code)
        // Tells a reader how many value columns follow; for example, [1.0, MAX_VALUE, 2.5] ends
        // the line with ",3,1.0,,2.5".
        sb.append(",").append(values.size)
        for (f in values) {
            sb.append(",")
            // Float.MAX_VALUE marks a missing value
            if (f == Float.MAX_VALUE) {
                sb.append("")
            } else {
                sb.append(f)
            }
        }
        return sb.toString()
    }

    /**
     * Two instances are equal when timestamp, sensor type and every array element match.
     */
    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (javaClass != other?.javaClass) return false

        other as PositioningSensorLogData

        if (timestamp != other.timestamp) return false
        if (sensorType != other.sensorType) return false
        if (!values.contentEquals(other.values)) return false

        return true
    }

    override fun hashCode(): Int {
        var result = timestamp.hashCode()
        result = 31 * result + sensorType.hashCode()
        // Uses the array's content hash so that hashCode agrees with the content-based equals.
        result = 31 * result + values.contentHashCode()
        return result
    }

    override fun toString(): String {
        val valuesText: String = Arrays.toString(values)
        val sb: StringBuilder = StringBuilder("NTPositioningSensorLogData(")
        sb.append("timestamp=")
        sb.append(this.timestamp)
        sb.append(", sensorType=")
        sb.append(this.sensorType)
        sb.append(", values=")
        sb.append(valuesText)
        sb.append(")")
        return sb.toString()
    }
}
