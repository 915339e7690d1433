/*
 * Adapts two lambdas to the MyFolderSelectDialog callback interface: a cancel runs onCanceled, and
 * registering a spot passes the chosen folder to onRegister.
 */
package com.sysazo.local.bike.presentation.map.showmap

import com.sysazo.local.bike.data.myfolder.MyFolderFolderItem
import com.sysazo.local.bike.presentation.lanrazo.selectfolderdialog.MyFolderSelectDialog

private class ShowMapFragmentShowSelectMyFolderDialog1(
  private val onRegister: (MyFolderFolderItem) -> Unit,
  private val onCanceled: () -> Unit,
) : MyFolderSelectDialog.MyFolderSelectDialogCallback {

  override fun canceled() {
    onCanceled()
  }

  override fun registerSpot(myFolder: MyFolderFolderItem) {
    onRegister(myFolder)
  }
}
