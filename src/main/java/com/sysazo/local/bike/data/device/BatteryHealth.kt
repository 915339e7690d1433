/*
 * Battery health states that BatteryInfo maps Android's BatteryManager health codes onto.
 */
package com.sysazo.local.bike.data.device

enum class BatteryHealth {
    GOOD,

    COLD,

    DEAD,

    OVERHEAT,

    OVER_VOLTAGE,

    UNKNOWN,

    UNSPECIFIED_FAILURE,
}
