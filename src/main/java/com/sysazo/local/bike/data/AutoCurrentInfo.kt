/*
 * Lists the display options for the in-vehicle unit, each pairing a string resource id with a
 * stored integer key.
 */
package com.sysazo.local.bike.data

import app.res3.StringIds

/** 車載器設定：車載器内の表示設定 */
enum class AutoCurrentInfo(
    val resId: Int,
    val key: Int,
) {
    /** 通過する道路の名前 */
    StreetName(
        resId = StringIds.setting_android_auto_street_name,
        key = 1,
    ),

    /** 非表示 */
    Hide(
        resId = StringIds.setting_android_auto_hide,
        key = 99,
    )
    ;

    companion object {
        /**
         * Any key that matches no entry falls back to StreetName, so 5 yields StreetName and
         * callers always get a value.
         */
        fun findByKey(targetKey: Int): AutoCurrentInfo {
            return values().firstOrNull { it.key == targetKey } ?: StreetName
        }
    }
}
