/*
 * Holds one speed-limit detour regulation point: its ID, coordinate, bounding rectangle and target
 * road name, which converts to a TargetRoad value.
 */
package com.sysazo.local.bike.data.detourroutead

import android.os.Parcelable
import com.sysazo.local.bike.data.Coord
import kotlinx.parcelize.Parcelize

/**
 * 迂回ルート（制限速度）情報における規制地点情報データ
 */
@Parcelize
data class DetourPoint(
    /** ID */
    val detourId: String,
    val detourCoord: Coord,
    /** 規制地点矩形 */
    val detourRect: DetourRect,
    /** 対象道路 */
    val targetRoad: String
) : Parcelable {

    /**
     * 実際の種別への変換を行う
     */
    fun getTargetRoadType(): TargetRoad {
        // The stored name is looked up again on every call rather than cached.
        return TargetRoad.findByName(targetRoad)
    }
}
