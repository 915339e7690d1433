/*
 * Gives each of four spot categories a string code, a string id for its name and a drawable id for
 * its marker. The constructor takes the name id before the icon id, the reverse of SapaFacilities.
 */
package com.sysazo.value.enums

import androidx.annotation.DrawableRes
import androidx.annotation.StringRes

enum class SpotCategory(val code: String, @StringRes val nameResId: Int, @DrawableRes val iconResId: Int) {
    PARKING("parking", R.string.spot_list_category_name_parking, R.drawable.vector_spot_marker_parking),
    GAS("gasstation", R.string.spot_list_category_name_gas, R.drawable.vector_spot_marker_gasstation),
    CONVENIENCE("convenience", R.string.spot_list_category_name_convenience, R.drawable.vector_spot_marker_convenience),
    ROADSTATION("roadstation", R.string.spot_list_category_name_rest_spot, R.drawable.vector_spot_marker_roadstation),
}
