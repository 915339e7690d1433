/*
 * Lists the actions the map menu can ask its host to perform: showing messages, opening search,
 * route, setting and member pages, changing screen orientation and closing the page. None of the
 * methods return a value. Confirmation and choice methods instead take lambdas such as onPositive,
 * selectVia or onCancel, so any answer from the user comes back through a callback.
 */
package com.sysazo.local.bike.presentation.map.mapmenu

import com.sysazo.components.routesearch.route.NTRouteSpot
import com.sysazo.local.bike.data.category.CategoryTopType
import com.sysazo.local.bike.data.setting.MapPaletteMode
import com.sysazo.local.bike.infra.net.url.member.MemberCoursePageType
import com.sysazo.local.bike.infra.net.url.member.MemberPageInductionType
import com.sysazo.local.bike.presentation.address.AddressRegisterType
import com.sysazo.local.bike.presentation.category.CategorySearchParam

interface MapMenuNavigator {

    fun snack(messageResId: Int)

    fun showToast(messageResId: Int)

    fun showFenmeTiaTop(isVoiceInput: Boolean)

    fun showCategoryTop(param: CategorySearchParam)

    fun showCategoryResult(categoryTopType: CategoryTopType)

    fun showAddressSearchTop(type: AddressRegisterType, pageId: Int, address: String)

    fun showWholeRoute()

    fun showShoeiHudSetting()

    fun showMapOpinion(url: String)

    fun showRouteOpinion()

    fun confirmRouteResearch(onPositive: () -> Unit)

    fun confirmRouteDelete(onPositive: () -> Unit)

    fun closePage()

    fun showMapSetting()

    fun showNaviSetting()

    fun changeScreenOrientation(orientation: Int)

    fun showSnack(textRes: Int)

    fun showDataSaveConfirmDialog(onPositive: () -> Unit)

    fun showSettingData()

    fun showSettingVelocity()

    fun showMemberPage(inductionType: MemberPageInductionType)

    /**
     * Receives both the spot and its index in the route, with onPositive for the confirmed case.
     */
    fun selectSkipViaSpot(spot: NTRouteSpot, index: Int, onPositive: () -> Unit)

    fun showMapIconSetting()

    fun showMapColorSettingDialog(currentMode: MapPaletteMode, onPositive: (MapPaletteMode) -> Unit)

    /**
     * Takes the current orientation and a list of option resource ids; the chosen value comes back
     * to onPositive as an Int.
     */
    fun showOrientationSettingDialog(currentOrientation: Int, orientationResList: List<Int>, onPositive: (Int) -> Unit)

    fun confirmSatelliteMap(onPositive: () -> Unit)

    fun showMemberCourseIntroductionPage(
        courseType: MemberCoursePageType,
        inductionType: MemberPageInductionType
    )

    fun showRouteSpotResult(categoryCode: String)

    fun showGroupDriveDetail(groupCode: String)

    /**
     * selectVia is given an Int for an entry of viaList, while onCancel covers the case where
     * nothing is chosen.
     */
    fun showSelectViaDialog(viaList: List<String>, selectVia: (Int) -> Unit, onCancel: () -> Unit)
}
