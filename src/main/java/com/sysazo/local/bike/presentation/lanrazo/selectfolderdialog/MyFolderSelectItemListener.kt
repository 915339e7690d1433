/*
 * Callback through which a folder row reports the id of the clicked folder.
 */
package com.sysazo.local.bike.presentation.lanrazo.selectfolderdialog

interface MyFolderSelectItemListener {
    fun onClickFolder(selectedFolderId: String)
}
