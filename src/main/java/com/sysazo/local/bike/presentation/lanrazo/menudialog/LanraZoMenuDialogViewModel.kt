/*
 * Holds the dialog's three flags and relays each click to the navigator given at construction;
 * onClickClose maps to dismiss. Every method uses a null-safe call, so nothing happens once the
 * navigator is null.
 */
package com.sysazo.local.bike.presentation.lanrazo.menudialog

import androidx.lifecycle.ViewModel

class LanraZoMenuDialogViewModel(
    val isOnlySpotList: Boolean,
    val hasFolder: Boolean,
    val isUndefinedFolder: Boolean?,
    private var navigator: LanraZoMenuDialogNavigator?,
) : ViewModel() {
    /**
     * Clearing the navigator drops the model's reference to the dialog fragment, so any click
     * arriving afterwards is ignored.
     */
    public override fun onCleared() {
        super.onCleared()
        navigator = null
    }

    fun onClickClose() {
        navigator?.dismiss()
    }

    fun onClickEdit() {
        navigator?.onClickEdit()
    }

    fun onClickEditFolder() {
        navigator?.onClickEditFolder()
    }

    fun onClickDelete() {
        navigator?.onClickDelete()
    }

    fun onClickOrder() {
        navigator?.onClickOrder()
    }

    fun onClickMoveFolder() {
        navigator?.onClickMoveFolder()
    }

    fun onClickMoveAndDeleteSpot() {
        navigator?.onClickMoveAndDeleteSpot()
    }

    fun onClickSync() {
        navigator?.onClickSync()
    }
}
