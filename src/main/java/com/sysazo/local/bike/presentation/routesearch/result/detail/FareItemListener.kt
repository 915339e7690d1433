/*
 * Callback that receives a road charge list from RouteFareSummaryViewModel's discount-fare click
 * handler.
 */
package com.sysazo.local.bike.presentation.routesearch.result.detail

import com.sysazo.local.bike.presentation.routesearch.result.etcdiscountfarelist.RoadChargeInfo

interface FareItemListener {
    fun onClickEtcDiscountFareList(roadChargeInfoList: List<RoadChargeInfo>)
}
