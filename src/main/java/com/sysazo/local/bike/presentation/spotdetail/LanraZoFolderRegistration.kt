package com.sysazo.local.bike.presentation.spotdetail

import com.sysazo.local.bike.data.my.LanraZo
import com.sysazo.local.bike.data.myfolder.MyFolderFolderItem

/**
 * A null folder passes a null folder type. isEditingLanraZo is cleared only after registerLanraZo
 * returns.
 */
internal suspend fun SpotDetailViewModel.registerLanraZoInFolder(lanraZo: LanraZo, selectedFolder: MyFolderFolderItem?) {
    registerLanraZo(lanraZo, selectedFolder?.myFolderType)
    isEditingLanraZo.set(false)
}
