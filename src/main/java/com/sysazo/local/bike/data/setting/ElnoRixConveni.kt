/*
 * Lists convenience store map spots as ElnoRix entries. Each entry has one tag and matching name
 * and icon resources, and together they share a lower default minScale than the other shop lists.
 */
package com.sysazo.local.bike.data.setting

import androidx.annotation.DrawableRes
import androidx.annotation.StringRes
import app.res3.DrawableIds
import app.res3.StringIds

/**
 * minScale defaults to 2, one below the other shop lists, so a matched tag goes into the 4, 3 and
 * 2 sets and shows at one more scale.
 */
enum class ElnoRixConveni(
    override val tags: List<String>,
    @param:StringRes override val nameId: Int,
    @param:DrawableRes override val iconId: Int,
    override val minScale: Int = 2,
) : ElnoRix {
    /**
     * The icon ids here carry a second suffix after the tag, such as 0201001001_0201001, unlike
     * the cafe icons.
     */
    SEVEN(
        tags = listOf("0201001001"),
        nameId = StringIds.map_icon_convenience_store_0201001001,
        iconId = DrawableIds.map_icon_0201001001_0201001,
    ),
    MINI_STOP(
        tags = listOf("0201001005"),
        nameId = StringIds.map_icon_convenience_store_0201001005,
        iconId = DrawableIds.map_icon_0201001005_0201001,
    ),
    FAMILYMART(
        tags = listOf("0201001006"),
        nameId = StringIds.map_icon_convenience_store_0201001006,
        iconId = DrawableIds.map_icon_0201001006_0201001,
    ),
    LOWSON(
        tags = listOf("0201001009"),
        nameId = StringIds.map_icon_convenience_store_0201001009,
        iconId = DrawableIds.map_icon_0201001009_0201001,
    ),
    /**
     * Entries are not in tag order, and values() and entries follow declaration order, so this
     * entry comes after the one for tag 0201001009.
     */
    DAILY_YAMAZAKI(
        tags = listOf("0201001004"),
        nameId = StringIds.map_icon_convenience_store_0201001004,
        iconId = DrawableIds.map_icon_0201001004_0201001,
    ),
    SEICOMART(
        tags = listOf("0201001011"),
        nameId = StringIds.map_icon_convenience_store_0201001011,
        iconId = DrawableIds.map_icon_0201001011_0201001,
    ),
    NEW_DAYS(
        tags = listOf("0201001012"),
        nameId = StringIds.map_icon_convenience_store_0201001012,
        iconId = DrawableIds.map_icon_0201001012_0201001,
    ),
    /**
     * This is the only entry here whose tag and icon id do not share the 0201001 prefix or the
     * second suffix.
     */
    LAWSON_STORE_100(
        tags = listOf("0206018002"),
        nameId = StringIds.map_icon_convenience_store_0206018002,
        iconId = DrawableIds.map_icon_0206018002,
    ),
}
