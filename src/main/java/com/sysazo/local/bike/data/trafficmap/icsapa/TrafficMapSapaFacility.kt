/*
 * Gives each facility code string its icon id from DrawableIds. Callers turn a code into an icon
 * with findByCode, then read drawableResId. A code with no entry gives null, so that facility gets
 * no icon instead of a default one.
 */
package com.sysazo.local.bike.data.trafficmap.icsapa

import app.res3.DrawableIds

/**
 * code is the exact string that findByCode compares against, and drawableResId is the icon shown
 * for that facility.
 */
enum class TrafficMapSapaFacility(val code: String, val drawableResId: Int) {
    RESTAURANT("restaurant", DrawableIds.sapa_facility_restaurant),
    GAS_STATION("gas_station", DrawableIds.sapa_facility_gs),
    ACCESSIBLE_TOILET("accessible_toilet", DrawableIds.sapa_facility_toilet_for_handicap),
    SNACK("snack", DrawableIds.sapa_facility_snack),
    SHOPPING("shopping", DrawableIds.sapa_facility_shopping),
    CONVENIENCE_STORE("convenience_store", DrawableIds.sapa_facility_convenience_store),
    DRUG_STORE("drugstore", DrawableIds.sapa_facility_drag_store),
    INFORMATION("information", DrawableIds.sapa_facility_information),
    ATM("atm", DrawableIds.sapa_facility_cash_dispenser),
    POST_BOX("postbox", DrawableIds.sapa_facility_post),
    SHOWER("shower", DrawableIds.sapa_facility_shower),
    LAUNDROMAT("laundromat", DrawableIds.sapa_facility_coin_landry),
    CAR_WASH("car_wash", DrawableIds.sapa_facility_coin_car_wash),
    LOADING("lodging", DrawableIds.sapa_facility_restin),
    TOILET("toilet", DrawableIds.sapa_facility_toilet),
    HIGHWAY_INFO_TERMINAL("highway_info_terminal", DrawableIds.sapa_facility_highway_info_terminal),
    BATH("bath", DrawableIds.sapa_facility_bath),
    CRIB("crib", DrawableIds.sapa_facility_babybed),
    NURSING_ROOM("nursing_room", DrawableIds.sapa_facility_milk),
    SMART_IC("smart_ic", DrawableIds.sapa_facility_smartic),
    ;
    companion object {
        /**
         * Scans entries in declaration order with a case-sensitive equality test, so "Toilet" or
         * an empty string returns null, and the first entry wins if two ever share a code.
         */
        fun findByCode(targetCode: String): TrafficMapSapaFacility? {
            return entries.firstOrNull { it.code == targetCode }
        }
    }
}
