/*
 * Collects the click and navigation events of the route detail contents behind one interface.
 * Every method has an empty default body, so an implementer overrides only the events it handles
 * and the rest do nothing.
 */
package com.sysazo.local.bike.presentation.routesearch.result.detail

import com.sysazo.local.bike.data.Coord
import com.sysazo.local.bike.data.my.MyRoute
import com.sysazo.local.bike.infra.net.url.member.MemberPageInductionType
import com.sysazo.local.bike.presentation.routesearch.result.etcdiscountfarelist.RoadChargeInfo

interface RouteDetailContentsAdapterCallback {
    fun onClickIcDetailButton(ic: RouteSummaryGuideItemViewModel.Ic) {}
    fun onClickParkingButton(centerCoord: Coord) {}

    fun onClickStartNavigation() {}
    fun onClickTicketInfo() {}
    fun onClickRouteOpinion() {}

    fun onClickEtcDiscountFareList(roadChargeInfoList: List<RoadChargeInfo>){}
    fun onClickTotalAppBanner() {}
    fun onClickEditMyRoute(myRoute: MyRoute?) {}
    fun onClickRegisterMyRoute() {}
    fun showMemberPage(type: MemberPageInductionType?) {}
    fun showLoginPage() {}
}
