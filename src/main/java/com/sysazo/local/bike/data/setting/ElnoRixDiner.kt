/*
 * Lists diner map spots as ElnoRix entries. Each entry has one tag with name and icon resources,
 * and ends with a catch-all entry that uses a shared icon.
 */
package com.sysazo.local.bike.data.setting

import androidx.annotation.DrawableRes
import androidx.annotation.StringRes
import app.res3.DrawableIds
import app.res3.StringIds

/**
 * minScale defaults to 3 and no entry overrides it, so a matched tag goes only into the scale 4
 * and 3 sets.
 */
enum class ElnoRixDiner(
    override val tags: List<String>,
    @param:StringRes override val nameId: Int,
    @param:DrawableRes override val iconId: Int,
    override val minScale: Int = 3,
) : ElnoRix {
    /**
     * The icon id joins the tag with a shared suffix, such as 0302001001_0302001. The string id
     * uses the tag alone.
     */
    DENNYS(
        tags = listOf("0302001001"),
        nameId = StringIds.map_icon_diner_0302001001,
        iconId = DrawableIds.map_icon_0302001001_0302001
    ),
    GUSTO(
        tags = listOf("0302001002"),
        nameId = StringIds.map_icon_diner_0302001002,
        iconId = DrawableIds.map_icon_0302001002_0302001
    ),
    JONATHAN(
        tags = listOf("0302001003"),
        nameId = StringIds.map_icon_diner_0302001003,
        iconId = DrawableIds.map_icon_0302001003_0302001
    ),
    ROYALHOST(
        tags = listOf("0302001004"),
        nameId = StringIds.map_icon_diner_0302001004,
        iconId = DrawableIds.map_icon_0302001004_0302001
    ),
    COCOS(
        tags = listOf("0302001005"),
        nameId = StringIds.map_icon_diner_0302001005,
        iconId = DrawableIds.map_icon_0302001005_0302001
    ),
    BIKKURI_DONKEY(
        tags = listOf("0302001006"),
        nameId = StringIds.map_icon_diner_0302001006,
        iconId = DrawableIds.map_icon_0302001006_0302001
    ),
    SAIZERIYA(
        tags = listOf("0302001007"),
        nameId = StringIds.map_icon_diner_0302001007,
        iconId = DrawableIds.map_icon_0302001007_0302001
    ),
    SATO(
        tags = listOf("0302001009"),
        nameId = StringIds.map_icon_diner_0302001009,
        iconId = DrawableIds.map_icon_0302001009_0302001
    ),
    BAMIYAN(
        tags = listOf("0302001013"),
        nameId = StringIds.map_icon_diner_0302001013,
        iconId = DrawableIds.map_icon_0302001013_0302001
    ),
    /**
     * This is the only entry here keyed by a unique-tag- tag. A drawable with the same name,
     * map_icon_unique_tag_000865, is also listed in ORIGINAL_SIZE_BRAND_ICON_IDS.
     */
    SAWAYAKA(
        tags = listOf("unique-tag-000865"),
        nameId = StringIds.map_icon_unique_tag_000865,
        iconId = DrawableIds.map_icon_unique_tag_000865
    ),
    /**
     * Its icon is the bare map_icon_0302001 with no per-tag part, while its name string still
     * follows the per-tag pattern.
     */
    OTHER_DINER(
        tags = listOf("0302001012"),
        nameId = StringIds.map_icon_diner_0302001012,
        iconId = DrawableIds.map_icon_0302001
    )
}
