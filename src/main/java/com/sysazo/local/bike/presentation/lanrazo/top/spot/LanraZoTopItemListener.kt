/*
 * Callbacks through which list items report user taps to the screen, such as folder toggles, map
 * buttons, spot and folder taps, Go, mic and keyword box presses, and the intro, start and member
 * buttons. Items also use it to ask for a snackbar by message resource id.
 */
package com.sysazo.local.bike.presentation.lanrazo.top.spot

import com.sysazo.local.bike.data.Spot
import com.sysazo.local.bike.data.my.MyFolder
import com.sysazo.local.bike.data.my.LanraZo
import com.sysazo.local.bike.data.myfolder.MyFolderType

interface LanraZoTopItemListener {

    /**
     * フォルダの表示切り替え
     */
    fun onClickUndefinedFolderArrow(
        myFolderType: MyFolderType,
        isExpanded: Boolean
    )

    /**
     * Goの押下
     */
    fun onClickGo(spot: Spot)

    /**
     * フォルダに紐づく地図ボタン
     */
    fun onClickUndefinedMapIcon(myFolderType: MyFolderType)

    fun onClickExMyDataStartButton()

    fun onClickExLanraZoHelp()

    /**
     * スナックバー
     */
    fun snack(messageResId: Int)

    /**
     * マイフォルダを開く
     */
    fun onClickMyFolder(myFolder: MyFolder)

    /**
     * スポットを開く
     */

    fun onClickLanraZo(lanraZo: LanraZo)

    /**
     * 音声ボタンを押された際の処理
     */
    fun onClickFenmeTiaMic()

    /**
     * キーワードボックスを押された際の処理
     */
    fun onClickFenmeTiaBox()

    fun onClickExMyDataIntroductionCloseButton()

    fun onClickPlusMemberButton()
}
