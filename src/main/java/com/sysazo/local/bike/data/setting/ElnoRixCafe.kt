/*
 * Lists cafe map spots as ElnoRix entries. Each entry pairs one numeric tag with a name string and
 * icon drawable named after that same tag, and shares the default minScale.
 */
package com.sysazo.local.bike.data.setting

import androidx.annotation.DrawableRes
import androidx.annotation.StringRes
import app.res3.DrawableIds
import app.res3.StringIds

/**
 * minScale defaults to 3 and no entry overrides it, so each tag found through these entries goes
 * only into the scale 4 and 3 sets.
 */
enum class ElnoRixCafe(
    override val tags: List<String>,
    @param:StringRes override val nameId: Int,
    @param:DrawableRes override val iconId: Int,
    override val minScale: Int = 3,
) : ElnoRix {
    /**
     * Every entry has exactly one tag, and its resource ids reuse the tag's digits, such as tag
     * 0301002001 with map_icon_0301002001.
     */
    STARBUCKS(
        tags = listOf("0301002001"),
        nameId = StringIds.map_icon_cafe_0301002001,
        iconId = DrawableIds.map_icon_0301002001,
    ),
    DOUTOR(
        tags = listOf("0301002002"),
        nameId = StringIds.map_icon_cafe_0301002002,
        iconId = DrawableIds.map_icon_0301002002,
    ),
    PRONTO(
        tags = listOf("0301002003"),
        nameId = StringIds.map_icon_cafe_0301002003,
        iconId = DrawableIds.map_icon_0301002003,
    ),
    GINZA_RENOIR(
        tags = listOf("0301002004"),
        nameId = StringIds.map_icon_cafe_0301002004,
        iconId = DrawableIds.map_icon_0301002004,
    ),
    KOHIKAN(
        tags = listOf("0301002005"),
        nameId = StringIds.map_icon_cafe_0301002005,
        iconId = DrawableIds.map_icon_0301002005,
    ),
    TULLYS(
        tags = listOf("0301002006"),
        nameId = StringIds.map_icon_cafe_0301002006,
        iconId = DrawableIds.map_icon_0301002006,
    ),
    CAFE_DE_CRIE(
        tags = listOf("0301002007"),
        nameId = StringIds.map_icon_cafe_0301002007,
        iconId = DrawableIds.map_icon_0301002007,
    ),
    /**
     * Tags are not contiguous here: 0301002008 has no entry, so a lookup for it matches nothing
     * from this enum.
     */
    VELOCE(
        tags = listOf("0301002009"),
        nameId = StringIds.map_icon_cafe_0301002009,
        iconId = DrawableIds.map_icon_0301002009,
    ),
}
