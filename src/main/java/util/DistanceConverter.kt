package util

/**
 * Formats a distance in metres, given as text, for display the way SpotValue.getStringDistance
 * does: 1234 gives "1.2km", 999 gives "999m", zero, a negative value or text that is no number
 * gives "". The decimal separator follows the default locale.
 */
object DistanceConverter {
    fun distanceConvert(meters: String): String {
        val distance = meters.toDoubleOrNull() ?: return ""
        return when {
            distance >= 1000 -> String.format("%.1f", distance / 1000) + "km"
            distance > 0 -> distance.toLong().toString() + "m"
            else -> ""
        }
    }
}
