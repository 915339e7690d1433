/*
 * Immutable snapshot of a drive-log playback point; every property has a default, so an instance
 * can be built with no arguments.
 */
package com.sysazo.value.dorveren

import settings.NaviDisplaySettings

import com.sysazo.components.common.location.NTGeoLocation

import location.LocationDefaults

/**
 * 走行ログの再生位置と方向を保持するデータクラス
 */
data class DorveRenPlayLocationData(
        /** 走行ログの再生位置 */
        val location: NTGeoLocation = NTGeoLocation(LocationDefaults.DEFAULT),
        /** 走行ログの再生方向 */
        val direction: Int = INVALID_DIRECTION,
        /** 走行ログのモデルタイプ */
        val modelType: NaviDisplaySettings.ModelType = NaviDisplaySettings.ModelType.RED
) {
    /**
     * INVALID_DIRECTION is the default heading, marking a point whose direction is unknown.
     */
    companion object {
        /** 無効な方角 */
        const val INVALID_DIRECTION = -1
    }
}
