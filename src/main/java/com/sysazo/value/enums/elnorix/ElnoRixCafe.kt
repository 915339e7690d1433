/*
 * Lists nine spot types as ElnoRix constants, each with a one-element tag list, a name id, an icon
 * id and initValue false. None overrides markerId, offsetId or radiusId, so every marker draws its
 * iconId with the default offset and radius.
 */
package com.sysazo.value.enums.elnorix

import androidx.annotation.DrawableRes
import androidx.annotation.StringRes

/**
 * Arguments go tags, name id, icon id, initValue, which is not the interface's declaration order.
 * The two Int ids are told apart only by their resource annotations.
 */
enum class ElnoRixCafe(
    override val tags: List<String>,
    @StringRes override val nameId: Int,
    @DrawableRes override val iconId: Int,
    override val initValue: Boolean
) : ElnoRix {

    /**
     * This tag shares the 0303001 prefix with the burger entries in ElnoRixFastFood, not the
     * 0301002 prefix of the other cafes.
     */
    MISTER_DONUT(
        listOf("0303001009"),
        R.string.spot_donut_mister_name,
        R.drawable.vector_spot_marker_doughnut,
        false
    ),

    /**
     * Declaration order sets entries order, which is the order getElnoRixByTag scans when these
     * constants are the types list. Every tag here is distinct, so that order changes no match.
     */
    STARBUCKS(
        listOf("0301002001"),
        R.string.spot_cafe_starbucks_name,
        R.drawable.vector_spot_marker_cafe_starbucks,
        false
    ),
    DOUTOR(
        listOf("0301002002"),
        R.string.spot_cafe_doutor_name,
        R.drawable.vector_spot_marker_cafe_doutor,
        false
    ),
    PRONTO(
        listOf("0301002003"),
        R.string.spot_cafe_pronto_name,
        R.drawable.vector_spot_marker_cafe_pronto,
        false
    ),
    GINZA_RENOIR(
        listOf("0301002004"),
        R.string.spot_cafe_ginza_renoir_name,
        R.drawable.vector_spot_marker_cafe_renoir,
        false
    ),
    KOHIKAN(
        listOf("0301002005"),
        R.string.spot_cafe_kohikan_name,
        R.drawable.vector_spot_marker_cafe_kohikan,
        false
    ),
    TULLYS(
        listOf("0301002006"),
        R.string.spot_cafe_tullys_name,
        R.drawable.vector_spot_marker_cafe_tullys,
        false
    ),
    CAFE_DE_CRIE(
        listOf("0301002007"),
        R.string.spot_cafe_cafe_de_crie_name,
        R.drawable.vector_spot_marker_cafe_cafe_de_crie,
        false
    ),
    /**
     * No semicolon follows this last entry. Kotlin accepts that only while the enum has no members
     * after its constants, so adding a function or companion needs one here.
     */
    VELOCE(
        listOf("0301002009"),
        R.string.spot_cafe_veloce_name,
        R.drawable.vector_spot_marker_cafe_veloce,
        false
    )
}
