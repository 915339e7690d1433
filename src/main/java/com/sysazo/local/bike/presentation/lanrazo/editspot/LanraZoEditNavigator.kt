/*
 * Callbacks the edit view model uses to ask its screen for UI actions, in addition to the
 * inherited toolbar navigation.
 */
package com.sysazo.local.bike.presentation.lanrazo.editspot

import com.sysazo.local.bike.data.myfolder.MyFolderFolderItem
import com.sysazo.local.bike.presentation.toolbar.ToolbarNavigator

interface LanraZoEditNavigator : ToolbarNavigator {
    fun showDeleteConfirmDialog(accept: () -> Unit)
    fun showSelectFolderDialog(folderId: String, select: (MyFolderFolderItem) -> Unit)
    fun snack(messageResId: Int)
}
