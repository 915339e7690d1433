/*
 * Holds the two row payloads for the search list: a folder with its count, and a spot with the
 * folder color that picks its icon.
 */
package com.sysazo.local.bike.presentation.lanrazo.search.model

import com.sysazo.local.bike.data.MyFolderColor
import com.sysazo.local.bike.data.my.MyFolder
import com.sysazo.local.bike.data.my.LanraZo

sealed class LanraZoSearchItemModel {
    class MyFolderModel(val myFolder: MyFolder, val count: Int) : LanraZoSearchItemModel()
    class LanraZoModel(val lanraZo: LanraZo, val color: MyFolderColor) : LanraZoSearchItemModel()
}
