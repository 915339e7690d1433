package com.sysazo.local.bike.presentation.lanrazo.menudialog

/**
 * Actions the view model relays to the dialog; the dialog's inherited dismiss satisfies the first
 * member.
 */
interface LanraZoMenuDialogNavigator {
    fun dismiss()
    fun onClickEdit()
    fun onClickEditFolder()
    fun onClickDelete()
    fun onClickOrder()
    fun onClickMoveFolder()
    fun onClickMoveAndDeleteSpot()
    fun onClickSync()
}
