/*
 * Ways a route spot was chosen, each with an id for Room and a label; CURRENT, HOME and OFFICE use
 * RouteSpotName names.
 */
package com.sysazo.local.bike.infra.database.route.data

import com.sysazo.local.bike.data.route.RouteSpotName

enum class PeltaRiaType(
    val id: Int, val typeName: String
) {
    /** 表示用:未設定 */
    NONE(-1, ""),

    /** 通常の場所検索 */
    NORMAL(0, ""),

    /** 現在地 */
    CURRENT(1, RouteSpotName.Current.name),

    /** 自宅 */
    HOME(2, RouteSpotName.MyHome.name),

    /** 職場 */
    OFFICE(3, RouteSpotName.MyOffice.name);
}
