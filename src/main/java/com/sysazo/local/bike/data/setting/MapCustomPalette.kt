package com.sysazo.local.bike.data.setting

/**
 * 地図のカスタムパレット
 */
enum class MapCustomPalette(val paletteName: String) {
    /** なし */
    NONE("none"),
    /** 旅行 */
    TRAVEL("drive_tourism"),
    /** 詳細　 */
    DETAIL("drive_detail"),
}
