/*
 * Lists the facility kinds with their icon and label resources and an optional numeric id. Callers
 * can look up an entry from a numeric id or from a localized label. Both lookups scan values() in
 * declaration order and return the first match, or null when nothing matches.
 */
package com.sysazo.local.bike.data.sapa

import android.content.Context
import app.res3.DrawableIds
import app.res3.StringIds

enum class SapaFacilities(
    val id: Int?,
    val iconRes: Int,
    val nameRes: Int,
    val displayNameRes: Int = nameRes
) {
    GASOLINE_STAND(131072, DrawableIds.sapa_facility_gs, StringIds.sapa_facility_item_gs),
    /**
     * Entries with a null id, like this one, can never be returned by findById, because its
     * argument is a non-null Int.
     */
    SMART_IC(null, DrawableIds.sapa_facility_smartic, StringIds.sapa_facility_item_smart_ic),
    TOILET_FOR_HANDICAP(
        2,
        DrawableIds.sapa_facility_toilet_for_handicap,
        StringIds.sapa_facility_item_toilet_for_handicap,
        StringIds.sapa_facility_item_toilet_for_handicap_display
    ),
    HIGHWAY_INFO_TERMINAL(null, DrawableIds.sapa_facility_highway_info_terminal, StringIds.sapa_facility_item_highway_info_terminal),
    SNACK(4, DrawableIds.sapa_facility_snack, StringIds.sapa_facility_item_snack),
    SHOPPING(8, DrawableIds.sapa_facility_shopping, StringIds.sapa_facility_item_shopping),
    RESTAURANT(16, DrawableIds.sapa_facility_restaurant, StringIds.sapa_facility_item_restaurant),
    CONVENIENCE_STORE(16384, DrawableIds.sapa_facility_convenience_store, StringIds.sapa_facility_item_convenience_store),
    NURSING_ROOM(null, DrawableIds.sapa_facility_milk, StringIds.sapa_facility_item_nursing_room),
    BABY_BED(null, DrawableIds.sapa_facility_babybed, StringIds.sapa_facility_item_baby_bed),
    RESTIN(8192, DrawableIds.sapa_facility_restin, StringIds.sapa_facility_item_rest_in),
    BATH(1024, DrawableIds.sapa_facility_bath, StringIds.sapa_facility_item_bath),
    INFORMATION(32, DrawableIds.sapa_facility_information, StringIds.sapa_facility_item_information),
    CASH_DISPENSER(4096, DrawableIds.sapa_facility_cash_dispenser, StringIds.sapa_facility_item_cash_dispenser),
    SHOWER(256, DrawableIds.sapa_facility_shower, StringIds.sapa_facility_item_shower),
    COIN_CAR_WASH(512, DrawableIds.sapa_facility_coin_car_wash, StringIds.sapa_facility_item_coin_car_wash),
    COIN_LAUNDRY(2048, DrawableIds.sapa_facility_coin_landry, StringIds.sapa_facility_item_coin_landry),
    DRAG_STORE(32768, DrawableIds.sapa_facility_drag_store, StringIds.sapa_facility_item_drag_store),
    POST(128, DrawableIds.sapa_facility_post, StringIds.sapa_facility_item_post),
    OTHER(null, DrawableIds.sapa_facility_other, StringIds.sapa_facility_item_other);

    companion object {
        /**
         * Matching uses exact equality of id. A value like 12, the sum of SNACK's 4 and SHOPPING's
         * 8, matches no entry, so the result is null.
         */
        fun findById(targetId: Int): SapaFacilities? {
            return values().find { it.id == targetId }
        }

        fun findByString(targetString: String, context: Context): SapaFacilities? {
            return values().find {
                // Compares with the nameRes string in the given context's locale, not with
                // displayNameRes. So the handicap-toilet display text never matches.
                context.getString(it.nameRes) == targetString
            }
        }
    }
}
