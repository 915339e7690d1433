package com.sysazo.local.bike.presentation.lanrazo.search

import androidx.annotation.StringRes
import com.sysazo.local.bike.data.Spot

/**
 * マイスポット自由検索のナビゲーター。
 */
interface LanraZoSearchNavigator {

    /**
     * マイフォルダ詳細　画面へ遷移
     * @param folderId 遷移先フォルダのID
     */
    fun showFolderDetail(folderId: String)


    /**
     * スポット詳細　画面へ遷移
     * @param spot スポット詳細のモデル
     */
    fun showSpotDetail(spot: Spot)

    /**
     * ボイスインプットアプリの起動
     */
    fun showVoiceInput()

    /**
     * Snackbarを表示させSoftInputを閉じる
     * @param messageResId 表示させるメッセージリソースID
     */
    fun snackAndHideSoftInput(@StringRes messageResId: Int)

    /**
     * 画面を閉じる
     */
    fun backPage()
}
