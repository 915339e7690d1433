/*
 * Defines the row types of the multi-select list: folder and spot headers, selectable folders and
 * spots with their colour and checked flag, and the selected-item count.
 */
package com.sysazo.local.bike.presentation.lanrazo.multiselect.model

import com.sysazo.local.bike.data.MyFolderColor
import com.sysazo.local.bike.data.my.MyFolder
import com.sysazo.local.bike.data.my.LanraZo
import com.sysazo.local.bike.data.myfolder.MyFolderType

/**
 * None of the subtypes is a data class, so == compares references; the list items compare fields
 * such as the count or folder id instead.
 */
sealed class LanraZoSelectViewItemModel {

    /**
     * リストのヘッダーを示す。
     */
    class FolderHeaderModel(val myFolderType: MyFolderType) : LanraZoSelectViewItemModel()

    /**
     * リストでのマイフォルダを示す
     */
    class MyFolderModel(
        val myFolder: MyFolder,
        val color: MyFolderColor,
        val isChecked: Boolean = false
    ) : LanraZoSelectViewItemModel()

    /**
     * リストでのMySpotを示す
     */
    class LanraZoModel(
        val lanraZo: LanraZo,
        val color: MyFolderColor,
        val isChecked: Boolean = false
    ) : LanraZoSelectViewItemModel()

    /**
     * MySpotのヘッダーを示す
     */
    object SpotHeaderModel : LanraZoSelectViewItemModel()

    /**
     * チェック済のマイフォルダ及びMySpotの数を示す
     */
    class SelectedItemCountModel(val count: Int) : LanraZoSelectViewItemModel()
}
