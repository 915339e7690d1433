/*
 * Turns a distance in metres into localized strings. The number changes format at 1,000 and at a
 * second threshold, always checked on the absolute value so negative distances follow the same
 * steps. Decimal kilometres are truncated toward zero, not rounded. distanceUnit uses the same
 * 1,000 boundary, so its unit matches the number produced.
 */
package app.bike.badge

import android.content.Context
import app.resource4.StringResources
import kotlin.math.absoluteValue

object DistanceFormatter {

    fun formatDistance(context: Context, displayDistance: Int): String {
        return when {
            displayDistance.absoluteValue < 1_000 -> {
                context.getString(StringResources.meter, displayDistance)
            }
            // Kilometres with one decimal place
            displayDistance.absoluteValue < 100_000 -> {
                // Keeps one truncated decimal: 12,345 gives 123.45, then 123, then 12.3, while
                // -1,550 gives -1.5.
                val displayDistanceStr = (displayDistance.toFloat() / 1000.0f * 10.0f).toInt() / 10.0f
                context.getString(StringResources.kilo_meter, displayDistanceStr)
            }
            else -> {
                // Integer division drops the remainder: 123,456 becomes 123.
                val displayDistanceStr = displayDistance / 1_000
                context.getString(StringResources.kilo_meter_long, displayDistanceStr)
            }
        }
    }

    /**
     * isShortDistance lowers the switch to whole kilometres from 100,000 to 10,000, and
     * includeUnit chooses between the *_no_unit strings and the meter/kilo_meter strings that
     * formatDistance uses.
     */
    fun formatDistanceCompact(context: Context, displayDistance: Int, isShortDistance: Boolean, includeUnit: Boolean): String {
        val shortDistThreshold = when {
            isShortDistance -> 10_000
            else -> 100_000
        }
        return when {
            includeUnit -> {
                when {
                    displayDistance.absoluteValue < 1_000 -> {
                        // Rounds toward zero to tens: 987 gives 980 and -987 gives -980.
                        context.getString(StringResources.meter_no_unit, displayDistance / 10 * 10)
                    }
                    displayDistance.absoluteValue < shortDistThreshold -> {
                        val displayDistanceInfo = (displayDistance.toFloat() / 1000.0f * 10.0f).toInt() / 10.0f
                        context.getString(StringResources.kilo_meter_no_unit, displayDistanceInfo)
                    }
                    else -> {
                        val displayDistanceInfo = displayDistance / 1_000
                        context.getString(StringResources.kilo_meter_long_no_unit, displayDistanceInfo)
                    }
                }
            }
            else -> {
                when {
                    displayDistance.absoluteValue < 1_000 -> {
                        context.getString(StringResources.meter, displayDistance / 10 * 10)
                    }
                    // With isShortDistance, 12,345 falls past this branch and shows 12; without
                    // it, it shows 12.3.
                    displayDistance.absoluteValue < shortDistThreshold -> {
                        val displayDistanceInfo = (displayDistance.toFloat() / 1000.0f * 10.0f).toInt() / 10.0f
                        context.getString(StringResources.kilo_meter, displayDistanceInfo)
                    }
                    else -> {
                        val displayDistanceInfo = displayDistance / 1_000
                        context.getString(StringResources.kilo_meter_long, displayDistanceInfo)
                    }
                }
            }
        }
    }

    fun distanceUnit(context: Context, displayDistance: Int): String {
        return if (displayDistance.absoluteValue < 1_000) {
            context.getString(StringResources.meter_unit)
        } else {
            context.getString(StringResources.kilo_meter_unit)
        }
    }
}
