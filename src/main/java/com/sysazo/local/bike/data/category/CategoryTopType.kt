/*
 * Maps each top-level category shortcut to a category code prefix and to its title, list icon and
 * map icon resources. findByCode turns a raw category code into an entry. A null code yields null,
 * and parking codes are caught first by substring. Otherwise entries are tried as prefixes in
 * declaration order, which makes the order of the constants part of the lookup rule, so new
 * entries with long codes belong above the two-digit groups. @Keep tells the Android shrinker not
 * to remove or rename the enum.
 */
package com.sysazo.local.bike.data.category

import androidx.annotation.DrawableRes
import androidx.annotation.Keep
import androidx.annotation.StringRes
import res.R

@Keep
enum class CategoryTopType(
    val categoryCode: String,
    @StringRes val titleId: Int,
    @DrawableRes val drawableId: Int,
    @DrawableRes val mapIconId: Int,
) {
    PARKING(
        "0812002",
        R.string.category_top_type_parking,
        R.drawable.ic_category_parking,
        R.drawable.map_icon_0805001
    ),
    /**
     * Longer codes sit above the two-digit groups so that, for example, "0801001002" resolves to
     * GAS instead of matching TRAFFIC's "08".
     */
    GAS(
        "0801001",
        R.string.category_top_type_gas,
        R.drawable.ic_category_gas,
        R.drawable.map_icon_0801001
    ),
    CONVENIENCE(
        "0201001",
        R.string.category_top_type_convenience,
        R.drawable.ic_category_convenience_store,
        R.drawable.map_icon_0201001
    ),
    TOILET(
        "0515002",
        R.string.category_top_type_toilet,
        R.drawable.ic_category_toilet,
        R.drawable.map_icon_toilet
    ),
    /**
     * This is a four-digit prefix, so any code starting "0810" lands here, ahead of TRAFFIC.
     */
    EV_STATION(
        "0810",
        R.string.category_top_type_ev_station,
        R.drawable.ic_category_ev_stand,
        R.drawable.map_icon_evstand
    ),
    ROAD_STATION(
        "0804005001",
        R.string.category_top_type_road_station,
        R.drawable.ic_category_roadside_station,
        R.drawable.map_icon_0804005001
    ),
    /**
     * Two-digit top groups follow; each only catches codes that no longer prefix above matched.
     */
    GOURMET(
        "03",
        R.string.category_top_type_gourmet,
        R.drawable.ic_category_gourmet,
        R.drawable.map_icon_0302001
    ),
    STAY(
        "06",
        R.string.category_top_type_stay,
        R.drawable.ic_category_stay,
        R.drawable.map_icon_stay
    ),
    SHOPPING(
        "02",
        R.string.category_top_type_shopping,
        R.drawable.ic_category_shopping,
        R.drawable.map_icon_shopping
    ),
    FASHION(
        "04",
        R.string.category_top_type_fashion,
        R.drawable.ic_category_fashion,
        R.drawable.map_icon_fashion
    ),
    PLAY(
        "01",
        R.string.category_top_type_play,
        R.drawable.ic_category_play,
        R.drawable.map_icon_play
    ),
    LIFE(
        "05",
        R.string.category_top_type_life,
        R.drawable.ic_category_living,
        R.drawable.map_icon_life
    ),
    TRAVEL(
        "07",
        R.string.category_top_type_travel,
        R.drawable.ic_category_sight_seening,
        R.drawable.map_icon_trip
    ),
    TRAFFIC(
        "08",
        R.string.category_top_type_traffic,
        R.drawable.ic_category_car,
        R.drawable.map_icon_traffic
    );

    companion object {

        /**
         * Returns null for a null code, or when it starts with no entry's code.
         */
        fun findByCode(categoryCode: String?): CategoryTopType? {
            categoryCode ?: return null
            // Parking is checked by substring anywhere in the code, not by prefix, so "0805001003"
            // returns PARKING where the prefix scan would give TRAFFIC.
            if (categoryCode.isParkingCategoryCode()) {
                return PARKING
            }
            // The first match in declaration order wins, and matching is by prefix.
            // Narrower codes must precede broad ones: "0201001005" hits CONVENIENCE before
            // SHOPPING's "02".
            return values().firstOrNull { it ->
                categoryCode.startsWith(it.categoryCode)
            }
        }

        // Parking also matches the older "0805001" code
        private fun String.isParkingCategoryCode(): Boolean {
            return contains(PARKING.categoryCode) || contains("0805001")
        }
    }
}
