/*
 * Turns the spot into a LanraZo tagged with the chosen folder's id and registers it under that
 * folder's type; with no folder selected, both are null.
 */
package com.sysazo.local.bike.presentation.map.showmap

import com.sysazo.local.bike.data.Spot
import com.sysazo.local.bike.data.myfolder.MyFolderFolderItem

internal suspend fun ShowMapViewModel.registerSpotToFolder(
    spot: Spot,
    selectedFolder: MyFolderFolderItem?,
) {
    val lanraZo = spot.convertToLanraZo(folderId = selectedFolder?.folderId)
    registerLanraZo(
        lanraZo = lanraZo,
        type = selectedFolder?.myFolderType,
    )
}
