/*
 * Lists twelve spot types as ElnoRix constants in two tag groups: codes starting 0303002 for the
 * first five and 0303001 for the last seven. All have initValue false and the default marker,
 * offset and radius.
 */
package com.sysazo.value.enums.elnorix

import androidx.annotation.DrawableRes
import androidx.annotation.StringRes

enum class ElnoRixFastFood(
    override val tags: List<String>,
    @StringRes override val nameId: Int,
    @DrawableRes override val iconId: Int,
    override val initValue: Boolean
) : ElnoRix {

    // 牛丼4
    YOSHINOYA(
        listOf("0303002001"),
        R.string.spot_fast_food_yoshinoya_name,
        R.drawable.vector_spot_marker_fastfood_yoshinoya,
        false
    ),
    MATSUYA(
        listOf("0303002002"),
        R.string.spot_fast_food_matsuya_name,
        R.drawable.vector_spot_marker_fastfood_matsuya,
        false
    ),
    SUKIYA(
        listOf("0303002003"),
        R.string.spot_fast_food_sukiya_name,
        R.drawable.vector_spot_marker_fastfood_sukiya,
        false
    ),
    NAKAU(
        listOf("0303002004"),
        R.string.spot_fast_food_nakau_name,
        R.drawable.vector_spot_marker_fastfood_nakau,
        false
    ),

    /**
     * Continues the 0303002 group with code 0303002005, after the four entries under the comment
     * above.
     */
    TENYA(
        listOf("0303002005"),
        R.string.spot_fast_food_tenya_name,
        R.drawable.vector_spot_marker_fastfood_tenya,
        false
    ),

    // ハンバーガー6
    MCD(
        listOf("0303001001"),
        R.string.spot_fast_food_mcd_name,
        R.drawable.vector_spot_marker_fastfood_mcd,
        false
    ),
    /**
     * Code 0303001011 is declared before 0303001003, so entries order here is not code order.
     */
    ZETTERIA(
        listOf("0303001011"),
        R.string.spot_fast_food_zetteria_name,
        R.drawable.vector_spot_marker_fastfood_zetteria,
        false
    ),
    FIRST_KITCHEN(
        listOf("0303001003"),
        R.string.spot_fast_food_first_kitchen_name,
        R.drawable.vector_spot_marker_fastfood_first_kitchen,
        false
    ),
    MOS(
        listOf("0303001004"),
        R.string.spot_fast_food_mos_name,
        R.drawable.vector_spot_marker_fastfood_mos,
        false
    ),
    FRESHNESS(
        listOf("0303001006"),
        R.string.spot_fast_food_freshness_name,
        R.drawable.vector_spot_marker_fastfood_freshness,
        false
    ),
    /**
     * getElnoRixByTag(listOf("0303001007"), ElnoRixFastFood.entries) returns this constant, the
     * only entry whose tag list contains that string.
     */
    KFC(
        listOf("0303001007"),
        R.string.spot_fast_food_kfc_name,
        R.drawable.vector_spot_marker_fastfood_kfc,
        false
    ),

    /**
     * SUBWAY holds 0303001008, and 0303001009 sits in ElnoRixCafe. One prefix is split across two
     * enums, so a search over only one of them misses the other's codes.
     */
    SUBWAY(
        listOf("0303001008"),
        R.string.spot_fast_food_subway_name,
        R.drawable.vector_spot_marker_fastfood_subway,
        false
    );
}
