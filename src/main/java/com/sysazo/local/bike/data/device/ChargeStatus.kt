/*
 * Charge states that BatteryInfo maps Android's BatteryManager status codes onto.
 */
package com.sysazo.local.bike.data.device

enum class ChargeStatus {
    CHARGING,

    DISCHARGING,

    FULL,

    NOT_CHARGING,

    UNKNOWN,
}
