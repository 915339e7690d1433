/*
 * Builds display text and an icon from a TrafficTextRoadInfo: a congestion-or-regulation name plus
 * the cause, an icon chosen by congestion code, and a from/to label.
 */
@file:JvmName("TrafficTextKt")

package app.util8

import com.sysazo.local.bike.data.traffictext.TrafficTextRoadInfo
import app.resource4.DrawableResourceIds

fun TrafficTextRoadInfo.toDescription(): String {
    return buildString {
        // 渋滞の名称、なければ規制の名称
        val main = congestion
            ?.name
            ?.takeIf(String::isNotEmpty)
            ?: regulation
                ?.name
                ?.takeIf(String::isNotEmpty)
        main?.also { append(it) }
        cause
            ?.name
            ?.takeIf(String::isNotEmpty)
            ?.also {
                // this is the builder, so the two spaces come only after a main name: X and Y give
                // "X  Y", and Y alone gives "Y".
                if (this.isNotEmpty()) {
                    append("  ")
                }
                append(it)
            }
    }
}

fun TrafficTextRoadInfo.iconRes(): Int {
    // Codes "2" and "3" pick their own icons; any other code, or no congestion at all, falls back
    // to the regulation icon.
    return when (congestion?.code) {
        "2" -> DrawableResourceIds.trafficroad_ic_congestion
        "3" -> DrawableResourceIds.trafficroad_ic_jam
        else -> DrawableResourceIds.trafficroad_ic_regulation
    }
}

fun TrafficTextRoadInfo.fromToText(): String {
    val from = this.from
    val fromName = from?.name
    // With no from name the text is empty, even when a to name exists.
    if (fromName.isNullOrEmpty()) {
        return ""
    }
    val fromNameWithSuffix = fromName + (from?.suffix ?: "")
    val to = this.to
    val toName = to?.name
    if (toName.isNullOrEmpty()) {
        return fromNameWithSuffix
    }
    return fromNameWithSuffix + " → " + toName + (to?.suffix ?: "")
}
