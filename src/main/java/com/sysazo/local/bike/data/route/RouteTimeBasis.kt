/*
 * Maps a stored key or a search time-type id to a departure or arrival setting, falling back to
 * departure when nothing matches.
 */
package com.sysazo.local.bike.data.route

import androidx.annotation.StringRes
import app.res3.StringIds
import com.sysazo.components.routesearch.search.NTRouteSection.SpecifyTimeType

/**
 * ルート時間設定.
 */
enum class RouteTimeBasis(
    val basis: String,
    @param:StringRes val displayResId: Int,
    val specifyType: SpecifyTimeType
) {

    START(
        basis = "start",
        displayResId = StringIds.route_time_departure_at,
        specifyType = SpecifyTimeType.DEPATURE
    ),

    GOAL(
        basis = "goal",
        displayResId = StringIds.route_time_arrive_at,
        specifyType = SpecifyTimeType.ARRIVAL
    );

    companion object {
        /**
         * Any unknown or empty key returns START, so callers never receive null.
         */
        fun findByBasis(targetKey: String): RouteTimeBasis {
            return entries.firstOrNull { it.basis == targetKey } ?: START
        }

        fun findById(id: Int): RouteTimeBasis {
            // Compares the id against specifyType.value; an unmatched id also returns START.
            return entries.firstOrNull { it.specifyType.value == id } ?: START
        }
    }

}
