/*
 * Enumerates member-induction bottom sheet variants, each bundling the title, description and
 * image resources a sheet shows with the MemberInduction kind it is tagged with and a string
 * passed as an analytics parameter. A caller picks one entry for its situation and reads all five
 * values from that single constant, so adding a variant means supplying all five together.
 */
package com.sysazo.value.account

import androidx.annotation.DrawableRes
import androidx.annotation.StringRes
import com.sysazo.local.bike.R
import jn.MemberInduction

/**
 * The annotations let lint check that the first two arguments are string resources and the third a
 * drawable; analyticsParam is the only value that differs across all eight entries.
 */
enum class MemberInductionBottomSheetType(
    @StringRes val titleRes: Int,
    @StringRes val descriptionRes: Int,
    @DrawableRes val imageRes: Int,
    val memberInductionType: MemberInduction.Type.Kind,
    val analyticsParam: String
) {
    /**
     * Every free entry shares the free title resource, while the description varies between the
     * via and navi texts.
     */
    ADD_VIA_FOR_FREE(
        R.string.member_induction_sheet_for_free_title,
        R.string.member_induction_sheet_route_create_for_free_via_description,
        R.drawable.member_induction_sheet_route_create_for_free,
        MemberInduction.Type.Kind.VIA,
        "AddSpot"
    ),
    /**
     * All three premium entries carry UPGRADE_PREMIUM_PLUS whatever the screen, so kind alone does
     * not say where the sheet opened.
     */
    ADD_VIA_FOR_PREMIUM(
        R.string.member_induction_sheet_for_premium_title,
        R.string.member_induction_sheet_route_create_for_premium_via_description,
        R.drawable.member_induction_sheet_add_via_for_premium,
        MemberInduction.Type.Kind.UPGRADE_PREMIUM_PLUS,
        "AddSpotUpgrade"
    ),
    /**
     * Title, description, image and kind here equal those of ADD_VIA_FOR_FREE, so only the
     * analytics string "RouteSearch30" tells the two apart.
     */
    ROUTE_SEARCH_FOR_FREE_VIA_OVER10(
        R.string.member_induction_sheet_for_free_title,
        R.string.member_induction_sheet_route_create_for_free_via_description,
        R.drawable.member_induction_sheet_route_create_for_free,
        MemberInduction.Type.Kind.VIA,
        "RouteSearch30"
    ),
    /**
     * Differs from ROUTE_SEARCH_FOR_FREE_VIA_OVER10 only in its image and its analytics string.
     */
    ROUTE_SEARCH_FOR_FREE_VIA_OVER30(
        R.string.member_induction_sheet_for_free_title,
        R.string.member_induction_sheet_route_create_for_free_via_description,
        R.drawable.member_induction_sheet_route_search_for_free_via_over30,
        MemberInduction.Type.Kind.VIA,
        "RouteSearch100"
    ),
    ROUTE_SEARCH_FOR_PREMIUM_VIA(
        R.string.member_induction_sheet_for_premium_title,
        R.string.member_induction_sheet_route_create_for_premium_via_description,
        R.drawable.member_induction_sheet_route_search_for_premium,
        MemberInduction.Type.Kind.UPGRADE_PREMIUM_PLUS,
        "RouteSearchUpgrade"
    ),
    /**
     * Navi entries use kind NAVI instead of VIA; the two free navi entries share one description
     * and differ in image and analytics string.
     */
    NAVI_START_FOR_FREE_VIA_OVER10(
        R.string.member_induction_sheet_for_free_title,
        R.string.member_induction_sheet_navi_start_for_free_via_description,
        R.drawable.member_induction_sheet_navi_start_for_free_via_over10,
        MemberInduction.Type.Kind.NAVI,
        "StartNavi30"
    ),
    NAVI_START_FOR_FREE_VIA_OVER30(
        R.string.member_induction_sheet_for_free_title,
        R.string.member_induction_sheet_navi_start_for_free_via_description,
        R.drawable.member_induction_sheet_navi_start_for_free_via_over30,
        MemberInduction.Type.Kind.NAVI,
        "StartNavi100"
    ),
    NAVI_START_FOR_PREMIUM_VIA(
        R.string.member_induction_sheet_for_premium_title,
        R.string.member_induction_sheet_navi_start_for_premium_via_description,
        R.drawable.member_induction_sheet_navi_start_for_premium_via,
        MemberInduction.Type.Kind.UPGRADE_PREMIUM_PLUS,
        "StartNaviUpgrade"
    )
}
