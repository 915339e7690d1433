/*
 * Lists the feature screens that both menus offer, each with a title string, an icon drawable and
 * a parked-only flag. Declaration order sets the item order in both grids.
 */
package com.sysazo.auto.screen.menu

import androidx.annotation.DrawableRes
import androidx.annotation.StringRes

/**
 * 各機能の画面種別.
 * @property title 画面名の文字列ID
 * @property icon アイコンのリソースID
 * @property isParkedOnly 駐車中のみ遷移が可能かどうか
 */
enum class ScreenType(
    @StringRes
    val title: Int,
    @DrawableRes
    val icon: Int,
    val isParkedOnly: Boolean,
) {
    /**
     * Only this constant sets the flag to true, so its item is the only one wrapped in
     * ParkedOnlyOnClickListener.
     */
    FREE_WORD(R.string.menu_fenmetia, R.drawable.ic_freword, true),
    MY_SPOT(R.string.menu_my_spot, R.drawable.ic_home, false),
    MY_ROUTE(R.string.my_route_title, R.drawable.ic_route, false),
    CONVENIENCE_STORE(R.string.menu_convenience_store, R.drawable.ic_cvs, false),
    PARKING(R.string.menu_parking, R.drawable.ic_parking, false),
    GAS_STAND(R.string.menu_gas_stand, R.drawable.ic_gas_station, false),
}
