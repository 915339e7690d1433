/*
 * Declares the screen actions MyFolderEditViewModel drives, on top of ToolbarNavigator: choosing a
 * folder type or icon color, opening the folder list, showing a snackbar and popping the back
 * stack.
 */
package com.sysazo.local.bike.presentation.lanrazo.editfolder

import androidx.annotation.StringRes
import com.sysazo.local.bike.data.MyFolderColor
import com.sysazo.local.bike.data.myfolder.MyFolderType
import com.sysazo.local.bike.presentation.toolbar.ToolbarNavigator

interface MyFolderEditNavigator : ToolbarNavigator {

    fun showSelectFolderTypeDialog(selectedType: MyFolderType, unavailableType: MyFolderType?)
    fun showSelectFolderIconDialog(@StringRes stringResId: Int, select: (MyFolderColor) -> Unit)

    fun showMyFolderList(folderId: String)

    fun snack(@StringRes messageResId: Int)

    fun popBackStackInternalInclusive(destinationId: Int? = null)
}
