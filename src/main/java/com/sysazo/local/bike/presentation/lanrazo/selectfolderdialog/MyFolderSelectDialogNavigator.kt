package com.sysazo.local.bike.presentation.lanrazo.selectfolderdialog

import com.sysazo.local.bike.data.myfolder.MyFolderFolderItem

/**
 * マイフォルダ選択ダイアログ ナビゲーター
 */
interface MyFolderSelectDialogNavigator {

    /**
     * マイスポット登録時
     * @param myFolder フォルダ情報
     */
    fun onRegisterSpot(myFolder: MyFolderFolderItem) {}

    /**
     * キャンセル時
     */
    fun onCancel() {}

    /**
     * スポット移動時
     * @param myFolder フォルダ情報
     */
    fun onMove(myFolder: MyFolderFolderItem) {}

    /**
     * ダイアログを閉じる
     */
    fun dismissDialog()
}
