package com.sysazo.local.bike.data.setting

import androidx.annotation.DrawableRes
import androidx.annotation.StringRes
import res.R

/**
 * Tourism spots. Both share one list icon; the top-ranking entry is told apart on the map by its
 * own style (TourismStyleMapper). The map shows them from one zoom step before the scale-3
 * spots, so they take minScale 2.
 */
enum class ElnoRixTourism(
    override val tags: List<String>,
    @param:StringRes override val nameId: Int,
    @param:DrawableRes override val iconId: Int,
    override val minScale: Int = 2,
) : ElnoRix {
    TOURISM_TOPRANKING(
        tags = listOf("tourism-bike-topranking"),
        nameId = R.string.map_spot_tourism_topranking,
        iconId = R.drawable.selector_map_tourism_bike,
    ),
    TOURISM(
        tags = listOf("tourism-bike"),
        nameId = R.string.map_spot_tourism,
        iconId = R.drawable.selector_map_tourism_bike,
    ),
}
