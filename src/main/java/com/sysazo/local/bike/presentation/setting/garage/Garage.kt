package com.sysazo.local.bike.presentation.setting.garage

import androidx.annotation.ColorRes
import androidx.annotation.DrawableRes
import androidx.annotation.StringRes
import com.sysazo.local.bike.R
import com.sysazo.local.bike.data.setting.MapGarage

/**
 * A row of the garage screen, where the rider picks the marker the map shows at their position:
 * a marker to choose ([mapGarage]), or a group ([sub]) whose markers open on a garage screen of
 * their own. [TOP] is the first screen's list.
 */
enum class Garage(
    @StringRes val nameRes: Int,
    @DrawableRes val imageRes: Int,
    @ColorRes val colorRes: Int,
    val mapGarage: MapGarage?,
) {
    ARROW(R.string.setting_garage_arrow, R.drawable.garage_car_arrow_red, R.color.transparent, MapGarage.ARROW),
    SCOOTER(R.string.setting_garage_scooter, R.drawable.vector_bike, R.color.transparent, MapGarage.SCOOTER),
    AMERICAN(R.string.setting_garage_american, R.drawable.vector_bike, R.color.transparent, MapGarage.AMERICAN),
    NAKED(R.string.setting_garage_naked, R.drawable.vector_bike, R.color.transparent, MapGarage.NAKED),

    /** The racers, one row a colour, on a screen of their own. */
    RACER(R.string.setting_garage_racer, R.drawable.vector_bike, R.color.transparent, null),
    RACER_RED(R.string.setting_garage_racer_red, R.drawable.vector_bike, R.color.setting_garage_racer_red, MapGarage.RACER_RED),
    RACER_BLUE(R.string.setting_garage_racer_blue, R.drawable.vector_bike, R.color.setting_garage_racer_blue, MapGarage.RACER_BLUE),
    RACER_YELLOW(R.string.setting_garage_racer_yellow, R.drawable.vector_bike, R.color.setting_garage_racer_yellow, MapGarage.RACER_YELLOW),
    RACER_GREEN(R.string.setting_garage_racer_green, R.drawable.vector_bike, R.color.setting_garage_racer_green, MapGarage.RACER_GREEN),
    RACER_WHITE(R.string.setting_garage_racer_white, R.drawable.vector_bike, R.color.setting_garage_racer_white, MapGarage.RACER_WHITE),
    RACER_BLACK(R.string.setting_garage_racer_black, R.drawable.vector_bike, R.color.setting_garage_racer_black, MapGarage.RACER_BLACK);

    /** The rows of this group's own screen; null for a row that is a marker. */
    val sub: List<Garage>?
        get() = if (this == RACER) listOf(RACER_RED, RACER_BLUE, RACER_YELLOW, RACER_GREEN, RACER_WHITE, RACER_BLACK) else null

    companion object {
        /** The first garage screen's rows. */
        val TOP: List<Garage> = listOf(ARROW, SCOOTER, AMERICAN, NAKED, RACER)
    }
}
