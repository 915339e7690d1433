package com.sysazo.local.bike.presentation.routearrange

import com.sysazo.components.common.location.NTGeoLocation
import com.sysazo.local.bike.data.Spot

/**
 * ルートアレンジ画面のナビゲーター
 */
interface RouteArrangeNavigator {
    /** 前の画面に戻る */
    fun navigateBack()

    /** VICSサービス案内画面へ遷移する */
    fun navigateToVicsMemberInduction()

    /** プラン会員案内画面へ遷移する */
    fun navigateToPlusMemberCourseIntroduction()

    /** スポット詳細画面へ遷移する */
    fun showSpotDetail(spot: Spot)

    /** 会員の上限に関する通知を表示する */
    fun showPpMemberLimitToast()

    /** スポットを削除できない旨の通知を表示する */
    fun showCannotDeleteToast()

    /** 同一スポットである旨の通知を表示する */
    fun showSameSpotToast()

    /** Street View でスポットを表示する */
    fun showStreetView(location: NTGeoLocation)

    /** 操作説明ダイアログを表示する（チュートリアル） */
    fun showTutorialDialog()

    /** ズームを促す通知を表示する */
    fun showZoomRequiredToast()


    /**
     * ネットワークエラー画面を表示する
     *
     * @param onRetry 再試行時に呼ばれるコールバック
     */
    fun showNetworkErrorScreen(onRetry: () -> Unit)

    /**
     * エラーメッセージを表示する
     *
     * @param message 表示するメッセージ
     */
    fun showErrorMessage(message: String)

    /**
     * ルート検索失敗ダイアログを表示する
     *
     * @param error 検索エラーの種類
     * @param onConfirm 確認時のコールバック
     */
    fun showRouteSearchFailDialog(error: RouteArrangeSearchError, onConfirm: () -> Unit)

    /**
     * 住所特定失敗ダイアログを表示する
     *
     * @param onConfirm 確認時のコールバック
     */
    fun showAddressSearchFailDialog(onConfirm: () -> Unit)

    /**
     * 破棄確認ダイアログを表示する
     *
     * @param onConfirm 確認時のコールバック
     */
    fun showDiscardConfirmDialog(onConfirm: () -> Unit)

    /**
     * スポット削除確認ダイアログを表示する
     *
     * @param onConfirm 確認時のコールバック
     */
    fun showDeleteSpotConfirmDialog(onConfirm: () -> Unit)

    /**
     * ストリートビュー表示確認ダイアログを表示する
     *
     * @param onConfirm 確認時のコールバック（チェックボックスの状態を引数とする）
     */
    fun showStreetViewConfirmDialog(onConfirm: (isCheckboxChecked: Boolean) -> Unit)
}
