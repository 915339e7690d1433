/*
 * Pairs each kind of spot selection with a title resource and a button label resource.
 */
package com.sysazo.local.bike.presentation.mapselectspot.data

import androidx.annotation.Keep
import androidx.annotation.StringRes
import com.sysazo.local.bike.R

@Keep
enum class MapSelectSpotType(
    @StringRes val nameResId: Int,
    @StringRes val buttonNameResId: Int
) {
    SPOT(
        nameResId = R.string.map_select_spot_title,
        buttonNameResId = R.string.map_select_spot_button_name
    ),
    HOME(
        nameResId = R.string.map_select_home_title,
        buttonNameResId = R.string.map_select_home_button_name
    )
}
