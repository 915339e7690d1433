package com.sysazo.local.bike.presentation

/**
 * トラッキングモード変更のハンドラ
 */
interface OnChangeToTrackingModeHandler {
    /**
     * ナビ現在地トラッキングモードに遷移可能かどうかを返すメソッド
     * 戻り値：true(トラッキングモードに遷移可能) false(遷移不可能)
     */
    fun canChangeToTrackingMode():Boolean
}
