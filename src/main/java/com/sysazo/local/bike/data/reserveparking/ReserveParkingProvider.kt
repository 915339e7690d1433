/*
 * Lists the known parking reservation providers, each with an id string, an icon drawable, two
 * flags and a reservation URL path. findById scans the entries and returns the first whose id
 * equals the given string, or null. The explicit getId() and the JvmName on the property go
 * together.
 */
package com.sysazo.local.bike.data.reserveparking

import androidx.annotation.DrawableRes
import app.res3.DrawableIds

enum class ReserveParkingProvider(
    @get:JvmName("idValue")
    val id: String,
    @DrawableRes val iconResId: Int,
    val isStrength: Boolean,
    val isHighPriority: Boolean,
    val reserveUrlPath: String
) {
    NOKISAKI(
        id = "60011",
        iconResId = DrawableIds.reserve_parking_ic_nokisaki,
        isStrength = false,
        isHighPriority = false,
        reserveUrlPath = "nokisaki/reserve"
    ),
    AKIPPA(
        id = "60012",
        iconResId = DrawableIds.reserve_parking_ic_akippa,
        isStrength = true,
        isHighPriority = false,
        reserveUrlPath = "akippa/reserve"
    ),
    TOMERETA(
        id = "60016",
        iconResId = DrawableIds.reserve_parking_ic_tomereta,
        isStrength = true,
        isHighPriority = false,
        reserveUrlPath = "tomereta/reserve"
    ),
    TOPPI(
        id = "60033",
        iconResId = DrawableIds.reserve_parking_ic_toppi,
        isStrength = true,
        isHighPriority = true,
        reserveUrlPath = "toppi/reserve"
    ),
    BTIMES(
        id = "60034",
        iconResId = DrawableIds.reserve_parking_ic_btimes,
        isStrength = true,
        isHighPriority = false,
        reserveUrlPath = "btimes/reserve"
    ),
    TOKUP(
        id = "60048",
        iconResId = DrawableIds.reserve_parking_ic_tokupi,
        isStrength = true,
        isHighPriority = false,
        reserveUrlPath = "tokup/reserve"
    )
    /**
     * The semicolon ends the entry list and is required before the enum's own members.
     */
    ;

    /**
     * From Kotlin this returns the same value as `id`, while Java callers see both idValue() and
     * getId().
     */
    fun getId(): String = id

    companion object {
        /**
         * values() builds a fresh array on each call, and the search is linear over six entries.
         * For example, "60011" yields NOKISAKI and "99999" yields null. The shown ids are
         * distinct, so the first match is the only one.
         */
        fun findById(targetId: String): ReserveParkingProvider? = values().find {
            it.getId() == targetId
        }
    }
}
