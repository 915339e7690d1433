/*
 * Lists eight spot types as ElnoRix constants with one tag code each. In ElnoRixCafe, ElnoRixDiner
 * and ElnoRixFastFood every initValue is false; here every entry sets it true. Markers, offsets
 * and radii fall back to the ElnoRix defaults.
 */
package com.sysazo.value.enums.elnorix

import androidx.annotation.DrawableRes
import androidx.annotation.StringRes

enum class ElnoRixConvenience(
    override val tags: List<String>,
    @StringRes override val nameId: Int,
    @DrawableRes override val iconId: Int,
    override val initValue: Boolean
) : ElnoRix {
    /**
     * Arguments go tags, name id, icon id, initValue, as in the other ElnoRix enums.
     */
    SEVEN(
        listOf("0201001001"),
        R.string.spot_convenience_seven_name,
        R.drawable.vector_spot_marker_convenience_eleven,
        true
    ),
    DAILY_YAMAZAKI(
        listOf("0201001004"),
        R.string.spot_convenience_daily_yamazaki_name,
        R.drawable.vector_spot_marker_convenience_daily,
        true
    ),
    MINI_STOP(
        listOf("0201001005"),
        R.string.spot_convenience_ministop_name,
        R.drawable.vector_spot_marker_convenience_ministop,
        true
    ),
    FAMILYMART(
        listOf("0201001006"),
        R.string.spot_convenience_familymart_name,
        R.drawable.vector_spot_marker_convenience_familymart,
        true
    ),
    LOWSON(
        listOf("0201001009"),
        R.string.spot_convenience_lowson_name,
        R.drawable.vector_spot_marker_convenience_lawson,
        true
    ),
    SEICOMART(
        listOf("0201001011"),
        R.string.spot_convenience_seico_mart_name,
        R.drawable.vector_spot_marker_convenience_seicomart,
        true
    ),
    /**
     * This is the only tag here that does not start with 0201001. It sits between codes 0201001011
     * and 0201001012, so entries order is not code order.
     */
    LOWSON_STORE_100(
        listOf("0206018002"),
        R.string.spot_convenience_lawson_store_100_name,
        R.drawable.vector_spot_marker_convenience_lawson_store_100,
        true
    ),
    /**
     * The semicolon after the last entry lets members be declared below the constants.
     */
    NEWDAYS(
        listOf("0201001012"),
        R.string.spot_convenience_newdays_name,
        R.drawable.vector_spot_marker_convenience_newdays,
        true
    );
}
