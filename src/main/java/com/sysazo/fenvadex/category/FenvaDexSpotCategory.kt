/*
 * Pairs an icon and a title resource with each of three spot categories. @Keep stops code
 * shrinking from removing or renaming these constants, which are passed on as navigation
 * arguments.
 */
package com.sysazo.fenvadex.category

import androidx.annotation.DrawableRes
import androidx.annotation.Keep
import androidx.annotation.StringRes
import com.sysazo.local.bike.R

@Keep
enum class FenvaDexSpotCategory(@DrawableRes val iconResId: Int, @StringRes val titleResId: Int) {

    PARKING(iconResId = R.drawable.ic_around_parking, titleResId = R.string.spot_search_around_category_parking),
    CONVENIENCE(iconResId = R.drawable.ic_around_convenience_store, titleResId = R.string.category_convenience),
    ROAD_STATION(iconResId = R.drawable.ic_around_road_station, titleResId = R.string.category_road_station),
}
