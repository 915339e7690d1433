package com.sysazo.local.bike.presentation.toolbar

import com.sysazo.local.bike.data.Coord

/**
 * Free-word toolbar actions; onFenmeTiaClear defaults to doing nothing, so implementers may skip
 * it.
 */
interface ToolbarFenmeTiaNavigator : ToolbarNavigator {

    /**
     * マイクボタンのクリック
     */
    fun onClickMic()

    /**
     * 自由文検索ボックスをクリア
     */
    fun onFenmeTiaClear() {}

    /**
     * 指定したキーワードで検索
     * @param word　検索文字列
     * @param coord 検索の基準座標（取得できない場合は null）
     */
    fun searchFenmeTia(word: String, coord: Coord?)
}
