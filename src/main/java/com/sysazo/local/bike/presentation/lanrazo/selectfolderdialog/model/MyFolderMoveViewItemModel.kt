/*
 * Row models for the folder-picking list: either a section header holding a folder type, or a
 * folder entry with its isUnDefined flag.
 */
package com.sysazo.local.bike.presentation.lanrazo.selectfolderdialog.model

import com.sysazo.local.bike.data.myfolder.MyFolderFolderItem
import com.sysazo.local.bike.data.myfolder.MyFolderType

sealed class MyFolderMoveViewItemModel {
    class HeaderModel(val myFolderType: MyFolderType) : MyFolderMoveViewItemModel()
    class MyFolderModel(val myFolder: MyFolderFolderItem, val isUnDefined: Boolean) : MyFolderMoveViewItemModel()
}
