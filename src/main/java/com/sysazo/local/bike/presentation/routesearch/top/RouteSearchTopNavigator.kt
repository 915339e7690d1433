/*
 * Declares the screen changes, dialogs, snackbars and messages that the route search top screen
 * asks of whatever implements it. Several methods take lambdas, namely onClosed, undoAction and
 * accept, through which the implementation can report the user's choice back to the caller.
 * showSearchTimeDialog receives the current time basis and date, and showRouteSearchResult
 * receives a whole RouteSearchParam.
 */
package com.sysazo.local.bike.presentation.routesearch.top

import com.sysazo.local.bike.data.route.RouteTimeBasis
import com.sysazo.local.bike.infra.net.url.member.MemberPageInductionType
import com.sysazo.local.bike.presentation.routesearch.result.RouteSearchParam
import java.util.Date

interface RouteSearchTopNavigator {

    fun updateAppeal()

    fun backToFeatureRoadMap()

    fun showSettingRouteCondition()

    fun showSettingRegulationDivision()

    fun showRouteCreateFromTouringNoteAlert(onClosed: (Boolean) -> Unit)

    fun showSpotAddedSnackbar(undoAction: () -> Unit)

    fun showClearSavedRouteConfirmDialog(accept: () -> Unit)

    fun showClearRouteSpotsConfirmDialog(accept: () -> Unit)

    fun showDeleteRouteConfirmDialog(accept: () -> Unit)

    fun showRouteSearchResult(param: RouteSearchParam)

    fun showFailedRouteSearchMessage(message: Int)

    fun showMemberPage(inductionType: MemberPageInductionType)

    fun showSearchTimeDialog(
        settingBasis: RouteTimeBasis,
        settingDate: Date
    )

    fun showMyRouteList()

    fun showSectionRouteTypeOffCaution()
}
