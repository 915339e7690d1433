/*
 * Lists bike shop map spots as ElnoRix entries. Each entry matches one tag and points at its own
 * name string and icon drawable.
 */
package com.sysazo.local.bike.data.setting

import androidx.annotation.DrawableRes
import androidx.annotation.StringRes
import app.res3.DrawableIds
import app.res3.StringIds

/**
 * minScale defaults to 3 and no entry here overrides it, so a matched tag lands only in the scale
 * 4 and 3 sets.
 */
enum class ElnoRixBikeShop(
    override val tags: List<String>,
    @param:StringRes override val nameId: Int,
    @param:DrawableRes override val iconId: Int,
    override val minScale: Int = 3,
) : ElnoRix {
    /**
     * The tag, string id and drawable id share the same unique-tag number, so adding a shop means
     * adding all three resources under that number.
     */
    RIDERS(
        tags = listOf("unique-tag-000858"),
        nameId = StringIds.map_icon_unique_tag_000858,
        iconId = DrawableIds.map_icon_unique_tag_000858
    ),
    NIRINKAN(
        tags = listOf("unique-tag-000857"),
        nameId = StringIds.map_icon_unique_tag_000857,
        iconId = DrawableIds.map_icon_unique_tag_000857
    ),
    RICOLAND(
        tags = listOf("unique-tag-000861"),
        nameId = StringIds.map_icon_unique_tag_000861,
        iconId = DrawableIds.map_icon_unique_tag_000861,
    ),
    BIKE_WORLD(
        tags = listOf("unique-tag-000862"),
        nameId = StringIds.map_icon_unique_tag_000862,
        iconId = DrawableIds.map_icon_unique_tag_000862,
    ),
    NANKAI_PARTS(
        tags = listOf("unique-tag-000859"),
        nameId = StringIds.map_icon_unique_tag_000859,
        iconId = DrawableIds.map_icon_unique_tag_000859,
    ),
    /**
     * This is the only entry here whose tag lacks the unique-tag- form, and its name and icon are
     * shared generic resources rather than ones named after its tag.
     */
    OTHER(
        tags = listOf("0807007"),
        nameId = StringIds.map_icon_motorcycle_shop_other,
        iconId = DrawableIds.map_icon_motorcycle_sales
    )
}
