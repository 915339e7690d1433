/*
 * Lists what the group drive detail logic asks its screen to do: toasts, dialogs that take an
 * accept lambda, opening route results or spot details, leaving or deleting the group, copying or
 * sharing its code, toolbar menus and showing member positions.
 */
package com.sysazo.local.bike.presentation.groupdrive.detail

import com.sysazo.local.bike.data.Spot
import com.sysazo.local.bike.presentation.routesearch.result.RouteSearchParam
import com.sysazo.local.bike.presentation.toolbar.ToolbarNavigator

interface GroupDriveDetailNavigator : ToolbarNavigator {
    fun showToast(messageResId: Int)
    fun showToastText(message: String)

    fun showExtendLimitDialog(accept: () -> Unit)

    fun showGroupCreatedDialog(inviteCode: String)

    fun showRouteResult(param: RouteSearchParam)

    fun showSpotDetail(spot: Spot)

    fun showLeaveDialog(accept: () -> Unit)

    fun leaveGroup()

    fun deleteGroup()

    fun copyGroupCode(groupCode: String)

    fun addMember(shareMessage: String)

    fun addToolbarMenu(menuId: Int)

    fun showMemberPosition()

    fun showAllMemberPosition()
}
