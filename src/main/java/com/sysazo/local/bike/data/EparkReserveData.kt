/*
 * Pairs a realtime wait status with a reservation URL and counts as valid when a wait time, a wait
 * group or the URL is non-null.
 */
package com.sysazo.local.bike.data

import com.sysazo.local.bike.data.realtimestatus.RealtimeStatus

data class EparkReserveData(// 待ち時間・待ち組の情報を持つリアルタイム状況
        val realtimeStatus: RealtimeStatus? = null,
        // Eパーク予約のURL
        val url: String? = null,
) {
    val isValid: Boolean
        get() = realtimeStatus?.waitTime != null || realtimeStatus?.waitGroup != null || url != null

}
