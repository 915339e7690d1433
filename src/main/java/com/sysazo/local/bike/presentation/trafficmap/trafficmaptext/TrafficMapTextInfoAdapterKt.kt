/*
 * Derives display data for one traffic entry. type() classifies the entry for its colour bar, and
 * two text-setting functions fill TextViews with its cause line and from-to line, built from
 * nullable parts and string resources. Each function reads only the TrafficInfo passed in.
 */
@file:JvmName("TrafficMapTextInfoAdapterKt")

package com.sysazo.local.bike.presentation.trafficmap.trafficmaptext

import android.widget.TextView
import app.ui.binding.setDistanceWithSuffix
import com.sysazo.local.bike.R
import com.sysazo.local.bike.data.traffic.TrafficInfo
import com.sysazo.local.bike.data.traffic.TrafficInfoType

/**
 * The adapter's icon choice matches these same three names as literals, so the two must stay in
 * step.
 */
private const val ENTRANCE_REGULATION = "\u5165\u53e3\u9589\u9396"

private const val EXIT_REGULATION = "\u51fa\u53e3\u9589\u9396"

private const val EXIT_CLOSED = "\u901a\u884c\u6b62\u3081"

private const val ACCIDENT = "\u4e8b\u6545"

private const val CHAIN = "\u30c1\u30a7\u30fc\u30f3"

private const val JAM = "\u6e0b\u6ede"

/**
 * The kind of an entry, which picks its colour bar: a regulation that closes the road (entrance,
 * exit or whole road) is a closure, a chain regulation a chain regulation, any other regulation a
 * regulation; an accident cause an accident; a congestion named as a jam a jam, any other
 * congestion a congestion.
 */
internal fun TrafficInfo.type(): TrafficInfoType {
    val regulationName = regulation?.name
    // The first matching branch wins. For example, an entry with both a regulation and an accident
    // cause is REGULATION, never ACCIDENT.
    return when {
        regulationName == ENTRANCE_REGULATION || regulationName == EXIT_REGULATION ||
            regulationName == EXIT_CLOSED -> TrafficInfoType.CLOSURE
        // This is a substring match, so any regulation name containing CHAIN counts.
        regulationName != null && regulationName.contains(CHAIN) -> TrafficInfoType.CHAIN_REGULATION
        regulation != null -> TrafficInfoType.REGULATION
        cause?.name?.contains(ACCIDENT) == true -> TrafficInfoType.ACCIDENT
        // Reached only when there is no regulation and the cause lacks ACCIDENT. Anything left
        // over is CONGESTION, even when congestion is null.
        congestion?.name?.contains(JAM) == true -> TrafficInfoType.JAM
        else -> TrafficInfoType.CONGESTION
    }
}

/**
 * Only the first non-null part is used, checked in this order: congestion, then regulation, then
 * cause.
 */
fun setTrafficTextInfoCause(textView: TextView, info: TrafficInfo) {
    var cause = ""
    var distanceText: String? = null
    when {
        info.congestion != null -> {
            cause = info.congestion?.name ?: ""
            info.distance?.let {
                // setDistanceWithSuffix writes into textView itself, and the text is read straight
                // back. The view acts as a scratch formatter before the final text overwrites it.
                textView.setDistanceWithSuffix(it.toInt(), null)
                distanceText = textView.text.toString()
            }
            info.time?.let {
                val time = textView.context.getString(R.string.traffic_map_text_info_time, it.toInt().toString())
                // Time is appended after any distance text. If the distance is null, the time text
                // stands alone.
                distanceText = distanceText.orEmpty() + time
            }
        }
        info.regulation != null -> {
            cause = info.regulation?.name.orEmpty()
            // Entrance and exit closures show only their name. Other regulations, including
            // EXIT_CLOSED, add the cause's name as the detail.
            if (cause != ENTRANCE_REGULATION && cause != EXIT_REGULATION) {
                distanceText = info.cause?.name
            }
        }
        info.cause != null -> {
            cause = info.cause?.name.orEmpty()
        }
    }
    // A non-null detail is formatted together with the cause. Otherwise the cause is shown alone,
    // which is empty when no part is set.
    distanceText?.let {
        distanceText = textView.context.getString(R.string.traffic_map_text_info_cause, cause, it)
    } ?: run {
        distanceText = cause
    }
    textView.text = distanceText
}

fun setTrafficTextInfoFromTo(textView: TextView, info: TrafficInfo) {
    // A side contributes only when its name is non-null, and its suffix is appended when present:
    // name "X" with suffix "Y" gives "XY".
    val from = with(info.from) {
        this?.name?.let { "${it}${this?.suffix.orEmpty()}" }
    }
    val to = with(info.to) {
        this?.name?.let { "${it}${this?.suffix.orEmpty()}" }
    }
    // The template is used only when both sides are non-empty. Otherwise whichever side exists is
    // shown alone, or the text is left empty.
    textView.text = if (from.isNullOrEmpty() || to.isNullOrEmpty()) {
        "${from.orEmpty()}${to.orEmpty()}"
    } else {
        textView.context.getString(R.string.traffic_map_text_info_from_to, from, to)
    }
}
