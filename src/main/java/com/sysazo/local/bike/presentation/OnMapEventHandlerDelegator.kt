/*
 * Defines a map event handler that owns no event logic and instead passes each callback, with its
 * argument unchanged, to whatever handler() returns at the moment of the call. An implementing
 * class only has to supply handler(). It can still override any single method to intercept that
 * event while the others keep forwarding. No event is buffered, so the target can change between
 * two events and an event raised while no target exists is simply dropped.
 */
package com.sysazo.local.bike.presentation

import app.util4.MapPosition
import com.sysazo.local.bike.data.Coord
import com.sysazo.local.bike.data.Spot
import com.sysazo.local.bike.data.definedregulation.DefinedRegulationItem
import com.sysazo.local.bike.data.detourroutead.DetourPoint
import com.sysazo.local.bike.data.exactcoord.ExactCoord
import com.sysazo.local.bike.data.mapicon.BaseMapIconItem
import com.sysazo.local.bike.data.orbis.OrbisIconItem
import com.sysazo.local.bike.data.policetrap.PoliceTrapIconItem
import com.sysazo.local.bike.data.soldavo.SoldaVoData
import com.sysazo.local.bike.data.route.RouteInOutIc
import com.sysazo.local.bike.data.sapa.Sapa
import com.sysazo.local.bike.data.traffic.TrafficCongestionItem
import com.sysazo.local.bike.data.traffic.TrafficRegulationItem
import com.sysazo.local.bike.data.travel.coupon.CouponList
import com.sysazo.local.bike.data.travel.popularspot.TravelPopularSpotType
import com.sysazo.local.bike.data.travel.rally.CheckInRallySpotData
import com.sysazo.map.manager.marker.EventTrafficMarker
import map.traffic.TrackingMode
import java.util.Date

/**
 * Forwards every map event to the handler returned by [handler], if any.
 */
interface OnMapEventHandlerDelegator : OnMapEventHandler {
    /**
     * Called afresh for each forwarded event rather than cached, so the implementer may swap or
     * clear the target at any time. Returning null turns every forwarded call into a no-op with
     * nothing replayed later.
     */
    fun handler(): OnMapEventHandler?

    override fun onDoneFirstDraw() {
        handler()?.onDoneFirstDraw()
    }

    override fun onChangeMapPosition(mapPosition: MapPosition) {
        // Position changes can arrive in quick succession, and handler() is looked up again for
        // each one, so a target swapped mid-gesture receives only the later positions.
        handler()?.onChangeMapPosition(mapPosition)
    }

    override fun onSingleTapMap() {
        handler()?.onSingleTapMap()
    }

    override fun onLongPressMap(coord: Coord) {
        handler()?.onLongPressMap(coord)
    }

    override fun onSingleTapMapIcon(tappedIconList: List<BaseMapIconItem>) {
        handler()?.onSingleTapMapIcon(tappedIconList)
    }

    override fun onClickMyLocation() {
        handler()?.onClickMyLocation()
    }

    override fun onClickGasIconMarker(spot: Spot) {
        handler()?.onClickGasIconMarker(spot)
    }

    override fun onClickMemberFilterGasIconMarker(spot: Spot) {
        handler()?.onClickMemberFilterGasIconMarker(spot)
    }

    override fun onClickParkingMarker(event: Spot) {
        handler()?.onClickParkingMarker(event)
    }

    override fun onClickSpotPinMarker(spot: Spot) {
        handler()?.onClickSpotPinMarker(spot)
    }

    override fun onClickScrollCursor(event: ScrollCursorTapEvent) {
        handler()?.onClickScrollCursor(event)
    }

    override fun onClickSapaMarker(event: Sapa) {
        handler()?.onClickSapaMarker(event)
    }

    override fun onClickGasIconCallOut(spot: Spot) {
        handler()?.onClickGasIconCallOut(spot)
    }

    override fun onClickMemberFilterGasIconCallOut(spot: Spot) {
        handler()?.onClickMemberFilterGasIconCallOut(spot)
    }

    override fun onClickReserveParkingCallOut() {
        handler()?.onClickReserveParkingCallOut()
    }

    override fun onClickEventTrafficMarker(event: EventTrafficMarker) {
        handler()?.onClickEventTrafficMarker(event)
    }

    override fun onClickInOutIcMarker(ic: RouteInOutIc) {
        handler()?.onClickInOutIcMarker(ic)
    }

    override fun onClickCarSizeRegulationMarker(data: SoldaVoData) {
        handler()?.onClickCarSizeRegulationMarker(data)
    }

    override fun onClickDetourRouteMarker(point: DetourPoint) {
        handler()?.onClickDetourRouteMarker(point)
    }

    override fun onClickTouringRoad(id: String) {
        handler()?.onClickTouringRoad(id)
    }

    /**
     * A tap and a long press on a route carry the same RouteTouchEvent type, so the receiver can
     * tell them apart only by which of these two methods is called.
     */
    override fun onClickRoute(event: RouteTouchEvent) {
        handler()?.onClickRoute(event)
    }

    override fun onLongPressRoute(event: RouteTouchEvent) {
        handler()?.onLongPressRoute(event)
    }

    override fun onClickTrafficLine(event: TrafficCongestionItem) {
        handler()?.onClickTrafficLine(event)
    }

    override fun onClickTrafficIcon(event: TrafficRegulationItem) {
        handler()?.onClickTrafficIcon(event)
    }

    override fun onClickSpotExactCoordMarker(exactCoord: ExactCoord) {
        handler()?.onClickSpotExactCoordMarker(exactCoord)
    }

    override fun onClickTravelCheckInSpotMarker(checkInSpot: CheckInRallySpotData) {
        handler()?.onClickTravelCheckInSpotMarker(checkInSpot)
    }

    override fun onClickTravelPresentSpotMarker(presentSpot: CheckInRallySpotData) {
        handler()?.onClickTravelPresentSpotMarker(presentSpot)
    }

    override fun onClickTravelCouponMarker(couponList: CouponList) {
        handler()?.onClickTravelCouponMarker(couponList)
    }

    override fun onClickOrbisIcon(event: OrbisIconItem) {
        handler()?.onClickOrbisIcon(event)
    }

    override fun onClickTravelPopularSpotMarker(popularSpot: TravelPopularSpotType) {
        handler()?.onClickTravelPopularSpotMarker(popularSpot)
    }

    override fun onClickFloodMapMarker(name: String) {
        handler()?.onClickFloodMapMarker(name)
    }

    override fun onClickDefinedRegulation(item: DefinedRegulationItem) {
        handler()?.onClickDefinedRegulation(item)
    }

    override fun onClickPoliceTrapIcon(event: PoliceTrapIconItem) {
        handler()?.onClickPoliceTrapIcon(event)
    }

    /**
     * The Date object is handed over as received, so the receiver sees the same instance the
     * caller passed in.
     */
    override fun onUpdateTrafficTime(date: Date) {
        handler()?.onUpdateTrafficTime(date)
    }

    override fun onChangeTrackingMode(trackingMode: TrackingMode) {
        handler()?.onChangeTrackingMode(trackingMode)
    }

    override fun onStartTouchScroll() {
        handler()?.onStartTouchScroll()
    }

    override fun onStartLongPressScroll() {
        handler()?.onStartLongPressScroll()
    }

    /**
     * As with every other forward here, if handler() returns null when initialization starts, the
     * receiver never learns of it.
     */
    override fun onStartInitialize() {
        handler()?.onStartInitialize()
    }
}
