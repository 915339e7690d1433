/*
 * Declares the navigation, dialog and snackbar actions that MyAreaFragment carries out for the
 * my-area screen, on top of the toolbar navigator.
 */
package com.sysazo.local.bike.presentation.myarea

import androidx.annotation.StringRes

import com.sysazo.local.bike.presentation.address.AddressRegisterType
import com.sysazo.local.bike.presentation.mapselectspot.data.MapSelectSpotType
import com.sysazo.local.bike.presentation.myarea.data.MyAreaType
import com.sysazo.local.bike.presentation.toolbar.ToolbarNavigator

interface MyAreaNavigator : ToolbarNavigator {

    fun showAddressSearch(type: AddressRegisterType)

    fun showMapSelectSpot(type: MapSelectSpotType)

    /**
     * accept is the callback to run once the user confirms the deletion.
     */
    fun showDeleteConfirmDialog(type: MyAreaType, accept: () -> Unit)

    fun snack(@StringRes messageResId: Int)
}
