@file:JvmName("ElnoRixKt")

package com.sysazo.value.enums.elnorix

import androidx.annotation.DrawableRes

/**
 * Flat list of every spot. ElnoRixTourism and ElnoRixTop are added here, and entries already
 * present are skipped when the TOURISM and TOP groups list them again, so each occurs once.
 */
val ALL_MAP_SPOT = mutableListOf<ElnoRix>().apply {
    addAll(ElnoRixTourism.values())
    addAll(ElnoRixTop.values())
    ElnoRixGroup.values().forEach {
        addAll(it.details.filterNot { detail -> detail in this })
    }
}

@DrawableRes
fun getEventIconRes(realTimeInfo: String?): Int {
    return EVENT_ICON_MAP[realTimeInfo] ?: R.drawable.ic_map_spot_event
}

/**
 * Keys are realTimeInfo codes as strings. Numbers between them, for example "19" to "21", fall to
 * the generic icon.
 */
@DrawableRes
private val EVENT_ICON_MAP = mapOf(
    "12" to R.drawable.ic_map_spot_event_konsa01,
    "13" to R.drawable.ic_map_spot_event_konsa02,
    "14" to R.drawable.ic_map_spot_event_hokosha_yongo01,
    "15" to R.drawable.ic_map_spot_event_jikokanren01,
    "16" to R.drawable.ic_map_spot_event_kokaku01,
    "17" to R.drawable.ic_map_spot_event_kokaku02,
    "18" to R.drawable.ic_map_spot_event_hokosha_yongo02,
    "22" to R.drawable.ic_map_spot_event_koji01,
    "23" to R.drawable.ic_map_spot_event_kokaku03,
    "24" to R.drawable.ic_map_spot_event_shido01,
    "25" to R.drawable.ic_map_spot_event_hokosha_yongo03,
    "26" to R.drawable.ic_map_spot_event_other01,
)
