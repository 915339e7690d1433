/*
 * Pairs the IN and OUT entries with their map icon drawable IDs.
 */
package com.sysazo.local.bike.data.route

import app.res3.DrawableIds

enum class IcType(
    val iconRes: Int,
) {
    IN(DrawableIds.map_icon_ic_in),
    OUT(DrawableIds.map_icon_ic_exit),
}
