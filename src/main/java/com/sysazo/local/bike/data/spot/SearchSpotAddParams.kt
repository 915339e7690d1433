/*
 * Builds the dot-joined string of extra parameter names sent with spot searches, with one variant
 * for spot detail and one for spot lists. Each entry carries its wire name, and membership appends
 * the two SAPA status names at the end.
 */
package com.sysazo.local.bike.data.spot

enum class SearchSpotAddParams(val param: String) {
    DETAIL("detail"),
    REALTIME_STATUS("realtime_status"),
    TICKET_SALES("ticket_sales"),
    MILEAGE("mileage"),
    PARTNERSHIP("partnership"),
    OPENING_HOURS("opening_hours"),
    EXACT_COORD("exact_coord"),
    ADDRESS_EXACT_COORD("address_exact_coord"),
    AFFILIATE("affiliate"),
    SAPA_STATUS("sapa_status"),
    LARGE_CAR_SAPA_STATUS("large_car_sapa_status"),
    ATTRIBUTE("attribute");

    companion object {
        /**
         * The add order sets the string order. A non-member gets ten names, from
         * "detail.realtime_status" to "affiliate.attribute". A member gets
         * ".sapa_status.large_car_sapa_status" appended after those.
         */
        fun createSpotDetailDefaultAddParams(isMember: Boolean, isPlusMember: Boolean): String {
            return buildList {
                add(DETAIL)
                add(REALTIME_STATUS)
                add(TICKET_SALES)
                add(MILEAGE)
                add(PARTNERSHIP)
                add(OPENING_HOURS)
                add(EXACT_COORD)
                add(ADDRESS_EXACT_COORD)
                add(AFFILIATE)
                add(ATTRIBUTE)
                if (isMember) {
                    add(SAPA_STATUS)
                }
                if (isMember) {
                    add(LARGE_CAR_SAPA_STATUS)
                }
            }.joinToString(".") { it.param }
        }

        /**
         * This matches the detail variant but leaves out AFFILIATE, so a non-member gets nine
         * names ending in "address_exact_coord.attribute".
         */
        fun createSpotListDefaultAddParams(isMember: Boolean, isPlusMember: Boolean): String {
            return buildList {
                add(DETAIL)
                add(REALTIME_STATUS)
                add(TICKET_SALES)
                add(MILEAGE)
                add(PARTNERSHIP)
                add(OPENING_HOURS)
                add(EXACT_COORD)
                add(ADDRESS_EXACT_COORD)
                add(ATTRIBUTE)
                if (isMember) {
                    add(SAPA_STATUS)
                }
                if (isMember) {
                    add(LARGE_CAR_SAPA_STATUS)
                }
            }.joinToString(".") { it.param }
        }
    }
}
