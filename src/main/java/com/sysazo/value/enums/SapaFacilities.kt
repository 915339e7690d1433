/*
 * Pairs each facility kind with a string tag, a drawable id for its icon and a string id for its
 * name. The 22 constants carry 22 distinct tags, so a tag picks at most one constant. Declaration
 * order fixes each constant's ordinal and the entries order.
 */
package com.sysazo.value.enums

import androidx.annotation.DrawableRes
import androidx.annotation.StringRes

enum class SapaFacilities(val tag: String, @DrawableRes val iconId: Int, @StringRes val nameId: Int) {
    /**
     * The tag differs from the constant name here and in several entries below, for example
     * TOILET_FOR_HANDICAP as "accessible_toilet" and COIN_CAR_WASH as "car_wash". Convert through
     * tag, never through name().
     */
    GS("gas_station", R.drawable.vector_spot_details_facility_gas, R.string.spot_details_facility_gas),
    SMART_IC("smart_ic", R.drawable.vector_spot_details_smart_ic, R.string.spot_details_smart_ic),
    TOILET("toilet", R.drawable.img_spot_details_facility_toilet, R.string.spot_details_facility_toilet),
    TOILET_FOR_HANDICAP("accessible_toilet", R.drawable.vector_spot_details_facility_toilet_for_handicap, R.string.spot_details_facility_toilet_for_handicap),
    INFORMATION_TERMINAL("highway_info_terminal", R.drawable.img_spot_details_ic_information_terminal, R.string.spot_details_facility_information_terminal),
    SNACK("snack", R.drawable.vector_spot_details_facility_snack, R.string.spot_details_facility_snack),
    SHOPPING("shopping", R.drawable.vector_spot_details_facility_shopping, R.string.spot_details_facility_shopping),
    RESTAURANT("restaurant", R.drawable.vector_spot_details_facility_restaurant, R.string.spot_details_facility_restaurant),
    CONVENIENCE_STORE("convenience_store", R.drawable.vector_spot_details_facility_convenience_store, R.string.spot_details_facility_convenience_store),
    NURSING_ROOM("nursing_room", R.drawable.img_spot_details_facility_nursing_room, R.string.spot_details_facility_nursing_room),
    /**
     * Tags further down also diverge from names: "crib", "atm" and "laundromat" share no word with
     * BABY_BED, CASH_DISPENSER and COIN_LAUNDRY.
     */
    BABY_BED("crib", R.drawable.vector_spot_details_facility_baby_bed, R.string.spot_details_facility_baby_bed),
    RESTIN("lodging", R.drawable.img_spot_details_facility_restin, R.string.spot_details_facility_restin),
    BATH("bath", R.drawable.vector_spot_details_facility_bath, R.string.spot_details_facility_bath),
    INFORMATION("information", R.drawable.vector_spot_details_facility_information, R.string.spot_details_facility_information),
    CASH_DISPENSER("atm", R.drawable.vector_spot_details_facility_cashdispenser, R.string.spot_details_facility_cashdispenser),
    SHOWER("shower", R.drawable.vector_spot_details_facility_shower, R.string.spot_details_facility_shower),
    COIN_CAR_WASH("car_wash", R.drawable.vector_spot_details_facility_coin_car_wash, R.string.spot_details_facility_coin_car_wash),
    COIN_LAUNDRY("laundromat", R.drawable.vector_spot_details_facility_coin_laundry, R.string.spot_details_facility_coin_laundry),
    DRUG_STORE("drugstore", R.drawable.vector_spot_details_facility_drug_store, R.string.spot_details_facility_drug_store),
    POST("postbox", R.drawable.img_spot_details_facility_post, R.string.spot_details_facility_post),
    HIGHWAY_OASYS("highway_oasys", R.drawable.img_spot_details_ic_highway_oasys, R.string.spot_details_ic_highway_oasys),
    OTHER("", R.drawable.img_spot_details_facility_toilet, R.string.spot_details_facility_other),
}
