/*
 * Callbacks the select view model uses to move between screens and show messages, adding edit
 * routes and a snackbar to the toolbar navigation.
 */
package com.sysazo.local.bike.presentation.lanrazo.select

import com.sysazo.local.bike.data.my.LanraZo
import com.sysazo.local.bike.presentation.toolbar.ToolbarNavigator

interface LanraZoSelectNavigator : ToolbarNavigator {
    fun showLanraZoEdit(lanraZo: LanraZo)
    fun showMyFolderEdit(folderId: String)
    fun snack(messageResId: Int)
}
