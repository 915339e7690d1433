package com.sysazo.local.bike.data.setting

import androidx.annotation.DrawableRes
import androidx.annotation.StringRes
import res.R

/**
 * EV charging spots. They are listed on the map menu only as the EV_STATION group, so every entry
 * shares the group's icon. Tags follow the map_icon_ev_station_<tag> name ids; the constant names
 * are taken from those tags because no other name for the two kinds is known.
 */
enum class ElnoRixEvStation(
    override val tags: List<String>,
    @param:StringRes override val nameId: Int,
    @param:DrawableRes override val iconId: Int,
    override val minScale: Int = 3,
) : ElnoRix {
    EV_STATION_0810001(
        tags = listOf("0810001"),
        nameId = R.string.map_icon_ev_station_0810001,
        iconId = R.drawable.map_icon_evstand,
    ),
    EV_STATION_0810002(
        tags = listOf("0810002"),
        nameId = R.string.map_icon_ev_station_0810002,
        iconId = R.drawable.map_icon_evstand,
    ),
}
