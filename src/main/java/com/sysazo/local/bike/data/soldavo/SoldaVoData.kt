/*
 * Holds one vehicle regulation as optional strings and formats it for display: a time window with
 * days, size limits joined by slashes, and a numeric limit picked by type.
 */
package com.sysazo.local.bike.data.soldavo

import android.content.Context
import android.os.Parcelable
import kotlinx.parcelize.Parcelize
import app.res3.StringIds

@Parcelize
data class SoldaVoData(
    val type: SoldaVoType? = null,
    val regulationName: String? = null,
    val height: String? = null,
    val width: String? = null,
    val weight: String? = null,
    val length: String? = null,
    val maxLoad: String? = null,
    val startTime: String? = null,
    val endTime: String? = null,
    val dayOfWeekList: List<String>? = null,
) : Parcelable {

    /**
     * Returns null when no time or day field is set. Otherwise it returns "start ~ end" followed
     * by the days, joined with no separator, in parentheses. For example, start "8:00", no end and
     * days [Mon, Tue] give "8:00 ~ (MonTue)".
     */
    fun displayDate(): String? {
        if (startTime == null && endTime == null && dayOfWeekList == null) {
            return null
        }

        val date = if (startTime != null || endTime != null) {
            "${startTime.orEmpty()} ~ ${endTime.orEmpty()}"
        } else ""

        val days = dayOfWeekList?.joinToString("")
            ?.takeIf(String::isNotEmpty)
            ?.let {
                "($it)"
            }.orEmpty()

        val displayValue = date + days
        // A null time pair with an empty day list still reaches here as "", and that is returned
        // as null.
        if (displayValue.isEmpty()) return null
        return displayValue
    }

    /**
     * Formats each set dimension through its own string resource and joins them with "/" in the
     * order height, width, length, max load, weight. Returns null when none is set.
     */
    fun displaySize(context: Context): String? {
        val sizeTexts = listOfNotNull(
            height?.let { context.getString(StringIds.road_regulation_closerd_value_height, it) },
            width?.let { context.getString(StringIds.road_regulation_closerd_value_width, it) },
            length?.let { context.getString(StringIds.road_regulation_closerd_value_length, it) },
            maxLoad?.let { context.getString(StringIds.road_regulation_closerd_value_max_load, it) },
            weight?.let { context.getString(StringIds.road_regulation_closerd_value_weight, it) },
        )

        return if (sizeTexts.isEmpty().not()) sizeTexts.joinToString("/") else null
    }

    /**
     * Only the height, width and weight types yield a number, parsed from the matching field. Any
     * other type, a null type or unparsable text gives null.
     */
    fun value(): Float? {
        return when (type) {
            SoldaVoType.CAR_HEIGHT -> height?.toFloatOrNull()
            SoldaVoType.CAR_WIDTH -> width?.toFloatOrNull()
            SoldaVoType.CAR_WEIGHT -> weight?.toFloatOrNull()
            else -> null
        }
    }

}
