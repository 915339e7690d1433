/*
 * Callbacks the menu dialog sends to its host; only onClickEdit, onClickOrder and onClickSync must
 * be implemented.
 */
package com.sysazo.local.bike.presentation.lanrazo.menudialog

interface LanraZoMenuDialogListener {
    fun onClickDelete(){}
    fun onClickEdit()
    fun onClickEditFolder(){}
    fun onClickMoveFolder(){}
    fun onClickMoveAndDeleteSpot(){}
    fun onClickAdd(){}
    fun onClickOrder()
    fun onClickSync()
    fun onClickCreateNewFolder(){}
}
