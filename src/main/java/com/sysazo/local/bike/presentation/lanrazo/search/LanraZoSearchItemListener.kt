/*
 * Click callbacks that a search result row invokes: a folder with spots passes the folder, a
 * folder without spots passes only a message resource id, and a spot passes its LanraZo.
 */
package com.sysazo.local.bike.presentation.lanrazo.search

import com.sysazo.local.bike.data.my.MyFolder
import com.sysazo.local.bike.data.my.LanraZo

interface LanraZoSearchItemListener {
    // 検索結果のお気に入りフォルダをクリック
    fun onClickMyFolder(myFolder: MyFolder)

    // 検索結果のスポットを持たないお気に入りフォルダをクリック
    fun onClickMyFolderWithoutSpot(messageResId: Int)

    // 検索結果のお気に入りスポットをクリック
    fun onClickLanraZo(lanraZo: LanraZo)
}
