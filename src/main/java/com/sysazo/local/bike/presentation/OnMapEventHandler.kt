/*
 * Callback set for map events: camera moves, tracking mode changes, first draw and start-up,
 * scroll starts, taps and long presses on the map or a route, and taps on many marker, icon and
 * callout kinds. Every method has an empty default body, so an implementer overrides only the
 * events it needs and the rest are ignored. Marker and icon events pass the tapped item's data,
 * while plain taps, scroll starts and some callouts pass nothing.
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
 * No method returns a value, so a handler cannot report whether it consumed an event. Gas,
 * member-filter gas, spot pin and parking markers all pass a Spot, and route tap and route long
 * press both pass a RouteTouchEvent, so the method called, not the argument type, tells which kind
 * of target was touched.
 */
interface OnMapEventHandler {
    /**
     * カメラによる地図中心表示の位置が変わった時のリスナ
     *
     * @param mapPosition 表示地点（中心）
     */
    fun onChangeMapPosition(mapPosition: MapPosition) {}

    /**
     * トラッキングモードの変化を通知します.
     *
     * @param trackingMode 変化後の [TrackingMode]
     */
    fun onChangeTrackingMode(trackingMode: TrackingMode) {}

    /**
     * 車格規制マーカーイベント
     */
    fun onClickCarSizeRegulationMarker(data: SoldaVoData) {}

    /**
     * 広域迂回ルートマーカーイベント
     */
    fun onClickDetourRouteMarker(point: DetourPoint){}

    /**
     * 初回描画完了時に呼ばれます。
     */
    fun onDoneFirstDraw() {}

    /**
     * ロングタッチイベント
     */
    fun onLongPressMap(coord: Coord) {}

    /**
     * ロングタッチでルートタップイベント
     */
    fun onLongPressRoute(event: RouteTouchEvent) {}

    /**
     * 地図上を押すイベント
     */
    fun onSingleTapMap() {}

    /**
     * 地図上のアイコンを押すイベント
     */
    fun onSingleTapMapIcon(tappedIconList: List<BaseMapIconItem>) {}

    /**
     * 規制ありボタン
     */
    fun onClickDefinedRegulation(item: DefinedRegulationItem) {}

    /**
     * 渋滞線が押下された際のコールバック
     */
    fun onClickTrafficLine(event: TrafficCongestionItem) {}

    /**
     * SA/PAピンのクリックされた際のコールバック
     */
    fun onClickSapaMarker(event: Sapa) {}

    /**
     * 高速出口入り口イベントのタップ
     */
    fun onClickInOutIcMarker(ic: RouteInOutIc) {}

    /**
     * Gasピンのクリックされた際のコールバック
     */
    fun onClickGasIconMarker(spot: Spot) {}

    /**
     * Gasピンクリック時のコールアウトクリック時
     */
    fun onClickGasIconCallOut(spot: Spot) {}

    /**
     * 会員フィルタ対象のGasピンのクリックされた際のコールバック
     */
    fun onClickMemberFilterGasIconMarker(spot: Spot) {}

    /**
     * 会員フィルタ対象のGasピンクリック時のコールアウトクリック時
     */
    fun onClickMemberFilterGasIconCallOut(spot: Spot) {}

    /**
     * スポットのピンをタップしたときのコールバック
     */
    fun onClickSpotPinMarker(spot: Spot) {}

    /**
     * Flood map markers identify themselves only by a name string, not by a data object as most
     * other markers do.
     */
    fun onClickFloodMapMarker(name: String) {}

    /**
     * Takes no argument, unlike onLongPressMap, which receives the pressed Coord.
     */
    fun onClickMyLocation() {}

    /**
     * 交通状況更新時に呼ばれます。
     */
    fun onUpdateTrafficTime(date: Date) {}

    /**
     * ScrollCursorMarkerイベントのタップ
     */
    fun onClickScrollCursor(event: ScrollCursorTapEvent) {}

    /**
     * 取締まりアイコンのクリックイベント
     */
    fun onClickPoliceTrapIcon(event: PoliceTrapIconItem) {}

    /**
     * 交通規制アイコンのクリックイベント
     */
    fun onClickTrafficIcon(event: TrafficRegulationItem) {}

    /**
     * オービスアイコンをクリックした際のイベント
     */
    fun onClickOrbisIcon(event: OrbisIconItem) {}

    /**
     * ルートクリックイベント
     **/
    fun onClickRoute(event: RouteTouchEvent) {}

    /**
     * 起動開始イベント
     **/
    fun onStartInitialize() {}

    /**
     * スポットの座標マーカーをクリックしたときのコールバック
     */
    fun onClickSpotExactCoordMarker(exactCoord: ExactCoord) {}

    /**
     * 駐車場のクリックされた際のコールバック
     */
    fun onClickParkingMarker(event: Spot) {}

    /**
     * 「駐車場を予約」コールアウトがClick時のコールバック
     */
    fun onClickReserveParkingCallOut() {}

    /**
     * マップタッチスクロール開始
     **/
    fun onStartTouchScroll() {}

    /**
     * マップロングタッチスクロール開始
     **/
    fun onStartLongPressScroll() {}

    /**
     * ツーリング推奨ルートがクリックされた時のコールバック
     */
    fun onClickTouringRoad(id: String) {}

    /**
     * 旅プラン プレゼントスポットのクリック
     *
     * @param presentSpot プレゼントスポットのデータクラス
     */
    fun onClickTravelPresentSpotMarker(presentSpot: CheckInRallySpotData) {}

    /**
     * 旅プラン チェックインスポットのクリック
     *
     * @param checkInSpot チェックインスポットのデータクラス
     */
    fun onClickTravelCheckInSpotMarker(checkInSpot: CheckInRallySpotData) {}

    /**
     * 旅プラン クーポンのクリック
     *
     * @param couponList coupon情報のデータクラス
     */
    fun onClickTravelCouponMarker(couponList: CouponList) {}

    /**
     * 旅プラン 人気スポットのピンクリック
     *
     * @param popularSpot 人気スポットのデータクラス
     */
    fun onClickTravelPopularSpotMarker(popularSpot: TravelPopularSpotType) {}

    /**
     * Unlike most marker callbacks, this one receives the marker object from the map manager
     * package itself rather than a data-layer item.
     */
    fun onClickEventTrafficMarker(event: EventTrafficMarker) {}
}
