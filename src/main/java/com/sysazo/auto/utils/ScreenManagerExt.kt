/*
 * Extension functions that move the car screen stack back to marked screens and keep follow-road
 * guidance in step with it. Returning to navigation may start follow-road guidance, and pushing a
 * screen from navigation may stop it. The marker constants are the values handed to popTo.
 */
package com.sysazo.auto.utils

import androidx.car.app.Screen
import androidx.car.app.ScreenManager

import com.sysazo.auto.manager.AutoManager

/**
 * NOTE: ScreenManagerの拡張関数をまとめたobjectクラス。
 */
object ScreenManagerExt {
    /**
     * NOTE: ナビゲーション画面のMARKER識別子。
     */
    const val MARKER_NAVIGATION = "navigation"

    /**
     * NOTE: 設定画面のMARKER識別子。
     */
    const val MARKER_SETTING = "setting"

    /**
     * ナビゲーション画面まで戻します。
     *
     * 案内中でなくRideModeが有効な場合は道なり案内を開始します。
     * @param manager AutoManager
     */
    fun ScreenManager.popToNavigation(manager: AutoManager) {
        popTo(MARKER_NAVIGATION)
        with(manager) {
            // Follow-road guidance starts only when no route guidance or follow-road guidance is
            // running and ride mode is on, so repeated returns never start it twice.
            if (libra.isDuringNavigation().not() && libra.isFollowRoadNavigation()
                            .not() && isRideModeEnable
            ) {
                libra.startFollowRoadNavigation()
            }
        }
    }

    /**
     * 設定画面まで戻します。
     */
    fun ScreenManager.popToSetting() {
        popTo(MARKER_SETTING)
    }

    /**
     * 指定したScreenへ遷移し、必要に応じてRideModeを一時停止します。
     *
     * @param screen 遷移したいScreen
     * @param manager AutoManager
     * @param shouldPauseRideMode 一時停止判定
     */
    fun ScreenManager.pushFromNavigation(screen: Screen, manager: AutoManager, shouldPauseRideMode: Boolean) {
        // The screen is pushed first. Follow-road guidance stops only when the caller asks for it
        // and it is currently running.
        push(screen)
        if (shouldPauseRideMode && manager.libra.isFollowRoadNavigation()) {
            manager.libra.stopFollowRoadNavigation()
        }
    }
}
