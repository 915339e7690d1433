/*
 * Dialog kinds, each tied to a title string; the view model compares title ids to choose navigator
 * actions.
 */
package com.sysazo.local.bike.presentation.lanrazo.selectfolderdialog

import com.sysazo.local.bike.R

/**
 * マイフォルダ選択ダイアログの種別
 **/
enum class MyFolderSelectType(val titleResId: Int) {
    EDIT_FOLDER(R.string.my_spot_edit_change_folder_dialog_title),
    REGISTER_SPOT(R.string.my_spot_register_select_my_folder_dialog_title)
}
