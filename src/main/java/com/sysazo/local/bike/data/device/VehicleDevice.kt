/*
 * Gives each HUD device kind an analytics string and joins a set of connected devices into one
 * comma-separated analytics value.
 */
package com.sysazo.local.bike.data.device

// 接続しているHUDデバイス一覧
enum class VehicleDevice(val analyticsValue: String) {
    ANDROID_AUTO("androidauto"),
    MY_SPIN("fenvadex"),
    OPTICSON("opticson"),
    ;

    companion object {
        const val VALUE_NONE = "none" // HUD未接続時の値
        private const val SEPARATOR = "," // 各デバイスのアナリティクス値を繋ぐ区切り文字

        /**
         * Output follows declaration order, not set order: {OPTICSON, ANDROID_AUTO} gives
         * "androidauto,opticson". An empty set gives "none".
         */
        fun toAnalyticsValue(connectedDevices: Set<VehicleDevice>) =
            VehicleDevice.entries
                .filter { connectedDevices.contains(it) }
                .ifEmpty { null }
                ?.joinToString(SEPARATOR) { it.analyticsValue }
                ?: VALUE_NONE
    }
}
