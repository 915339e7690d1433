package com.sysazo.local.bike.data.winddisaster

/**
 * 風災害情報
 *
 * @param start 開始点
 * @param end 終了点
 * @param windSpeedMps 風速（m/s）
 * @param windSpeedUpdateUnixTimeSec 風速更新の時刻（UNIX秒）
 */
data class WindDisasterInfo(
    val start: WindRoutePosition,
    val end: WindRoutePosition,
    val windSpeedMps: Int,
    val windSpeedUpdateUnixTimeSec: Long,
) {
    companion object {
        /**
         * Marks a missing speed, and resolveLevel returns null for it.
         */
        const val NO_WIND_SPEED = -1
        /**
         * Marks a missing update time.
         */
        const val NO_UPDATE_TIME = -1L
    }
}
