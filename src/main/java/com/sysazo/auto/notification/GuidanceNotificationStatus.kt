/*
 * Records which distance bands before a target guide point have already triggered a notification,
 * so each band fires at most once. updateStatus reads the distance to the target and chooses
 * highway bands (0..500, 501..1000, beyond) or ordinary bands (0..100, 101..500, beyond). It then
 * sets the matching flag and returns true only on the first entry into that band. Flags are never
 * cleared here, and targetGpIndex is not read by updateStatus.
 */
package com.sysazo.auto.notification

import app.guidepoint.GuidanceInfo
import app.car.util.getGpDistance
import helper.GuidanceHelper

/**
 * 案内通知状態を保持するデータクラス
 */
internal data class GuidanceNotificationStatus(
    val targetGpIndex: Int,
    /** 100m表示を行ったか */
    var isOrdinary100m: Boolean = false,
    /** 500m表示を行ったか */
    var isOrdinary500m: Boolean = false,
    /** それ以上の表示を行ったか */
    var isOrdinaryLong: Boolean = false,
    /** 有料道路500m表示を行ったか */
    var isHighway500m: Boolean = false,
    /** 有料道路1km表示を行ったか */
    var isHighway1km: Boolean = false,
    /** 有料道路それ以上の表示を行ったか */
    var isHighwayLong: Boolean = false
) {
    /**
     * ステータス更新
     *
     * @return true=更新あり, false=更新なし
     */
    fun updateStatus(guidanceInfo: GuidanceInfo): Boolean {
        val distance = guidanceInfo.getGpDistance(GuidanceInfo.GuidanceTargetType.TARGET)
        return if (GuidanceHelper.isHighway(guidanceInfo)) {
            // Example: on a highway at 750 the 501..1000 branch runs, sets isHighway1km and
            // returns true; a later call at 700 returns false; at 400 the 0..500 band fires once.
            // Negative distances fall into the else band.
            when (distance) {
                in 0..500 -> {
                    if (!isHighway500m) {
                        isHighway500m = true
                        true
                    } else {
                        false
                    }
                }
                in 501..1000 -> {
                    if (!isHighway1km) {
                        isHighway1km = true
                        true
                    } else {
                        false
                    }
                }
                else -> {
                    if (!isHighwayLong) {
                        isHighwayLong = true
                        true
                    } else {
                        false
                    }
                }
            }
        } else {
            // Ordinary road bands are 0..100 m and 101..500 m, with the else branch taking every
            // other distance.
            when (distance) {
                in 0..100 -> {
                    // Example: at 80 the first call returns true and later calls inside 0..100
                    // return false; a band that was skipped can still fire later, e.g. 300 after
                    // 80 sets isOrdinary500m.
                    if (!isOrdinary100m) {
                        isOrdinary100m = true
                        true
                    } else {
                        false
                    }
                }
                in 101..500 -> {
                    if (!isOrdinary500m) {
                        isOrdinary500m = true
                        true
                    } else {
                        false
                    }
                }
                else -> {
                    if (!isOrdinaryLong) {
                        isOrdinaryLong = true
                        true
                    } else {
                        false
                    }
                }
            }
        }
    }
}
