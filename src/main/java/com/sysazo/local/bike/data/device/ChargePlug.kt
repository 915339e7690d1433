package com.sysazo.local.bike.data.device

/**
 * BatteryInfo.getChargePlug never yields WIRELESS. A device that is not plugged in maps to
 * BATTERY.
 */
enum class ChargePlug {
    // AC接続(電源)
    AC,

    // USB接続
    USB,

    // ワイヤレス充電
    WIRELESS,

    // バッテリー
    BATTERY,
}
