/*
 * Enum of fast-food map spots, each implementing ElnoRix with one tag, a name string and an icon
 * drawable. ElnoRixGroup.FAST_FOOD lists its entries through values(), so their declaration order
 * is the order that group holds. The isRamen property splits the entries by the form of their tag.
 * Entries with numeric category codes give false, and entries with "unique-tag-" tags give true.
 */
package com.sysazo.local.bike.data.setting

import androidx.annotation.DrawableRes
import androidx.annotation.StringRes
import res.R

/**
 * Every entry keeps the default minScale of 3, so toElnoRixTagSetting puts each of these tags into
 * the scale 4 and scale 3 buckets only. The tag, string and drawable of an entry share one code.
 */
enum class ElnoRixFastFood(
    override val tags: List<String>,
    @StringRes override val nameId: Int,
    @DrawableRes override val iconId: Int,
    override val minScale: Int = 3,
) : ElnoRix {
    /**
     * These five entries use codes in the 0303002 series, numbered 001 to 005 in declaration
     * order.
     */
    YOSHINOYA(listOf("0303002001"), R.string.map_icon_fast_food_0303002001, R.drawable.map_icon_0303002001),
    MATSUYA(listOf("0303002002"), R.string.map_icon_fast_food_0303002002, R.drawable.map_icon_0303002002),
    SUKIYA(listOf("0303002003"), R.string.map_icon_fast_food_0303002003, R.drawable.map_icon_0303002003),
    NAKAU(listOf("0303002004"), R.string.map_icon_fast_food_0303002004, R.drawable.map_icon_0303002004),
    TENYA(listOf("0303002005"), R.string.map_icon_fast_food_0303002005, R.drawable.map_icon_0303002005),
    /**
     * Entries in the 0303001 series are not sorted by code: 001 and 011 come before 003. Since
     * values() follows declaration, reordering lines here changes the order of
     * ElnoRixGroup.FAST_FOOD.details.
     */
    MAC(listOf("0303001001"), R.string.map_icon_fast_food_0303001001, R.drawable.map_icon_0303001001),
    ZETTERIA(listOf("0303001011"), R.string.map_icon_fast_food_0303001011, R.drawable.map_icon_0303001011),
    FIST_KITCHEN(listOf("0303001003"), R.string.map_icon_fast_food_0303001003, R.drawable.map_icon_0303001003),
    MOS(listOf("0303001004"), R.string.map_icon_fast_food_0303001004, R.drawable.map_icon_0303001004),
    FRESHNESS(listOf("0303001006"), R.string.map_icon_fast_food_0303001006, R.drawable.map_icon_0303001006),
    KFC(listOf("0303001007"), R.string.map_icon_fast_food_0303001007, R.drawable.map_icon_0303001007),
    SUBWAY(listOf("0303001008"), R.string.map_icon_fast_food_0303001008, R.drawable.map_icon_0303001008),
    MISTER_DONUT(listOf("0303001009"), R.string.map_icon_fast_food_0303001009, R.drawable.map_icon_0303001009),
    /**
     * From here to the end, every tag starts with "unique-tag-", so isRamen is true for these 12
     * entries and false for the 13 above.
     */
    YAMAOKAYA(listOf("unique-tag-000763"), R.string.map_icon_unique_tag_000763, R.drawable.map_icon_unique_tag_000763),
    TENKAIPPIN(listOf("unique-tag-000764"), R.string.map_icon_unique_tag_000764, R.drawable.map_icon_unique_tag_000764),
    HIDAKAYA(listOf("unique-tag-000765"), R.string.map_icon_unique_tag_000765, R.drawable.map_icon_unique_tag_000765),
    ICHIRAN(listOf("unique-tag-000766"), R.string.map_icon_unique_tag_000766, R.drawable.map_icon_unique_tag_000766),
    KORAKUEN(listOf("unique-tag-000769"), R.string.map_icon_unique_tag_000769, R.drawable.map_icon_unique_tag_000769),
    SUGAKIYA(listOf("unique-tag-000771"), R.string.map_icon_unique_tag_000771, R.drawable.map_icon_unique_tag_000771),
    KAGETSU_ARASHI(listOf("unique-tag-000772"), R.string.map_icon_unique_tag_000772, R.drawable.map_icon_unique_tag_000772),
    KURUMAYA(listOf("unique-tag-000773"), R.string.map_icon_unique_tag_000773, R.drawable.map_icon_unique_tag_000773),
    IPPUDO(listOf("unique-tag-000774"), R.string.map_icon_unique_tag_000774, R.drawable.map_icon_unique_tag_000774),
    RAIRAITEI(listOf("unique-tag-000777"), R.string.map_icon_unique_tag_000777, R.drawable.map_icon_unique_tag_000777),
    MARUGEN(listOf("unique-tag-000778"), R.string.map_icon_unique_tag_000778, R.drawable.map_icon_unique_tag_000778),
    /**
     * The semicolon ends the entry list; Kotlin needs it because a member follows.
     */
    JIRO(listOf("unique-tag-000864"), R.string.map_icon_unique_tag_000864, R.drawable.map_icon_unique_tag_000864);

    /**
     * The prefix literal repeats the private UNIQUE_TAG_PREFIX in ElnoRix.kt; the two must stay
     * equal.
     */
    val isRamen get() = tags.any { tagName -> tagName.startsWith("unique-tag-") }
}
