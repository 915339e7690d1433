/*
 * Single-method contract for asking a screen to redraw itself.
 */
package com.sysazo.auto.screen

/**
 * 画面のリフレッシュを担うインターフェース
 */
interface ScreenRefreshNavigator {
    fun invalidate()
}
