package com.sysazo.local.bike.presentation.phonenumbersearch.result

import com.sysazo.local.bike.data.Spot
import com.sysazo.local.bike.presentation.routesearch.result.RouteSearchParam
import com.sysazo.local.bike.presentation.toolbar.ToolbarNavigator

/**
 * Implemented by the fragment and handed to the ViewModel, so these calls may come after the view
 * is destroyed. Implementations decide whether to ignore them.
 */
interface PhoneNumberResultNavigator : ToolbarNavigator {

    /**
     * 一番前のページに戻る
     */
    fun backToFirst()

    /**
     * ブラウザを開く
     *
     * @param url URL(文字列)
     */
    fun openBrowser(url: String)

    /**
     * グループドライブ編集画面へ
     */
    fun showGroupDriveEdit()

    /**
     * ルート検索結果画面
     */
    fun showRouteResult(param: RouteSearchParam)

    /**
     * ルート検索画面へ
     */
    fun showRouteSearchTop()

    /**
     * 「ここに行く」「ここを経由」選択ダイアログ
     *
     * @param goSpot 目的地設定コールバック
     * @param addVia 経由地設定コールバック
     */
    fun showSelectSpotType(spot: Spot, goSpot: () -> Unit, addVia: () -> Unit)

    /**
     * スポット詳細画面
     *
     * @param spot スポット
     */
    fun showSpotDetail(spot: Spot)

    /**
     * テナント一覧画面
     *
     * @param spotCode スポットコード
     */
    fun showTenantList(spotCode: String)

    /**
     * トーストを表示
     *
     * @param messageResId メッセージリソースID
     */
    fun showToast(messageResId: Int)

    /**
     * スナックを表示する
     * @param messageResId メッセージのリソースID
     */
    fun snack(messageResId: Int)
}
