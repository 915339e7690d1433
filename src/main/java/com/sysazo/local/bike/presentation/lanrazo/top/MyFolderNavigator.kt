/*
 * Declares the screen actions the folder view model can ask for. These include dialogs, toasts,
 * snackbars, navigation to spot, route and search screens, sync, and a return to the first screen.
 * Dialog methods that take a callback hand the user's choice back through it.
 */
package com.sysazo.local.bike.presentation.lanrazo.top

import com.sysazo.local.bike.data.MyFolderSortType
import com.sysazo.local.bike.data.LanraZoSortType
import com.sysazo.local.bike.data.Spot
import com.sysazo.local.bike.data.my.MyDataType
import com.sysazo.local.bike.infra.net.url.member.MemberPageInductionType
import com.sysazo.local.bike.presentation.routesearch.result.RouteSearchParam
import com.sysazo.local.bike.presentation.toolbar.ToolbarNavigator

interface MyFolderNavigator : ToolbarNavigator {
    fun showMaxFolderAlertDialog()
    /**
     * Takes the folder limit plus separate extended limits for LanraZo and folders, to be shown to
     * the user.
     */
    fun showExMyFolderPromoteDialog(myFolderLimit: Int, exLanraZoLimit: Int, exMyFolderLimit: Int)
    fun showPlusMemberCourseIntroductionPage(inductionType: MemberPageInductionType)
    fun showSpotDetail(spot: Spot)
    /**
     * accept is called only if the user confirms the deletion.
     */
    fun showDeleteRouteConfirmDialog(accept: () -> Unit)
    fun showRouteResult(param: RouteSearchParam)
    fun showGroupDriveEdit()
    fun showRouteSearchTop()
    fun showLanraZoSearch()
    fun showMyFolderEdit()
    fun showMicInput()
    fun showAddMenu()
    /**
     * selected receives the chosen data type; the view model then opens that type's sort dialog.
     */
    fun showSelectSortDataTypeDialog(
        list: List<MyDataType>,
        selected: (MyDataType) -> Unit,
    )

    /**
     * current marks the stored sort type as preselected; selected returns the user's pick.
     */
    fun showMyFolderSortTypeDialog(
        list: List<MyFolderSortType>,
        current: MyFolderSortType,
        selected: (MyFolderSortType) -> Unit,
    )

    fun showLanraZoSortTypeDialog(
        list: List<LanraZoSortType>,
        current: LanraZoSortType,
        selected: (LanraZoSortType) -> Unit,
    )

    fun showToast(messageResId: Int)
    fun snack(messageResId: Int)
    fun showSelectSpotType(spot: Spot)
    fun showExMyDataIntroductionDialog(exLanraZoLimit: Int, exMyFolderLimit: Int)
    fun showExMyFolderStartUsingDialog()
    fun showLanraZoInFolder(folderId: String)
    fun sync()
    fun backToFirst()
}
