/*
 * Gate checks for opening, closing and driving-screen display of the details page; every default
 * answers true, so implementers override only what they restrict.
 */
package com.sysazo.local.bike.presentation

/**
 * 詳細ページ制御ハンドラ
 */
interface OnContentsPageHandler {
    /**
     * 詳細ページを開いて良いか確認するメソッド
     */
    fun canOpenContentsPage():Boolean{
        return true
    }

    /**
     * 詳細ページを閉じて良いか確認するメソッド
     */
    fun canCloseContentsPage():Boolean{
        return true

    }

    /**
     * 詳細ページをドライブ画面で表示して良いか確認するメソッド
     */
    fun canShowInDriving():Boolean{
        return true
    }
}
