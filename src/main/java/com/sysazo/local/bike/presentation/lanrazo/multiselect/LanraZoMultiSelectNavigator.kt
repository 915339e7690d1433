/*
 * Lists the UI actions the multi-select view model asks its screen to perform; the fragment
 * implements it, and user choices come back through the lambdas.
 */
package com.sysazo.local.bike.presentation.lanrazo.multiselect

import androidx.annotation.StringRes
import com.sysazo.local.bike.data.myfolder.MyFolderFolderItem
import com.sysazo.local.bike.presentation.toolbar.ToolbarNavigator

interface LanraZoMultiSelectNavigator : ToolbarNavigator {
    fun showDeleteConfirmDialog(accept: () -> Unit)
    fun showSelectFolderDialog(folderId: String, select: (MyFolderFolderItem) -> Unit)
    fun snack(@StringRes messageResId:Int)
}
