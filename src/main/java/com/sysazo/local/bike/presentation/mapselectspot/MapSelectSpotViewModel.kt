/*
 * Lets the user pick a point on the map and use it either as a route spot or as the home location,
 * depending on `type`. On set, getAddressSpot reverse-geocodes the current map center and always
 * hands back a Spot. In SPOT mode, applyRoadTypeIfNeed settles the road category before
 * settingRouteSpot stores the spot in routeSpotHolder's entry. In HOME mode, the user confirms and
 * registerMyHome saves the home on the server while searchStatus tracks progress. Map callbacks
 * keep the zoom, compass and traffic-time fields current, and onCleared drops the navigator and
 * disposes the Rx subscriptions.
 */
package com.sysazo.local.bike.presentation.mapselectspot

import androidx.databinding.ObservableBoolean
import androidx.databinding.ObservableField
import androidx.lifecycle.viewModelScope
import io.reactivex.disposables.Disposable
import com.sysazo.local.bike.R
import com.sysazo.local.bike.data.Coord
import com.sysazo.local.bike.data.MapDirection
import com.sysazo.local.bike.data.SearchStatus
import com.sysazo.local.bike.data.Spot
import com.sysazo.local.bike.data.mapicon.BaseMapIconItem
import com.sysazo.local.bike.data.my.MyArea
import com.sysazo.local.bike.data.route.RoadCategory
import com.sysazo.local.bike.data.route.RouteSpotName
import com.sysazo.local.bike.data.setting.TrafficRoadTypeFilter
import com.sysazo.local.bike.infra.database.route.data.PeltaRiaType
import com.sysazo.local.bike.infra.net.url.member.MemberPageInductionType
import com.sysazo.local.bike.presentation.OnMapEventHandler
import com.sysazo.local.bike.presentation.mapselectspot.data.MapSelectSpotType
import com.sysazo.local.bike.presentation.routesearch.top.RouteSpotHolder
import com.sysazo.local.bike.presentation.toolbar.ToolbarViewModel
import com.sysazo.local.bike.presentation.widget.map.AppZoomControllerViewModel
import com.sysazo.local.bike.usecase.AddressUseCase
import com.sysazo.local.bike.usecase.MapSettingUseCase
import com.sysazo.local.bike.usecase.MemberUseCase
import com.sysazo.local.bike.usecase.MyDataUseCase
import com.sysazo.local.bike.usecase.RoadTypeUseCase
import com.sysazo.local.bike.usecase.RouteSpotUseCase
import com.sysazo.local.bike.usecase.TouringRoadUseCase
import app.map.ui2.MapDirectionListener
import app.map.ui2.MapDirectionViewModel
import io.reactivex.internal.functions.Functions
import kotlinx.coroutines.launch
import app.map.control.MapController
import app.util4.MapPosition
import map.traffic.TrackingMode
import app.util8.disposeIfNotDisposed
import app.util8.toCoord
import java.util.Date

/**
 * `navigator` is a var so onClickSet's callbacks and the coroutines can reach it through
 * `navigator?.`, and those calls do nothing once onCleared has set it to null.
 */
class MapSelectSpotViewModel(
    val type: MapSelectSpotType,
    private var centerLocation: Coord?,
    private val addressUseCase: AddressUseCase,
    private val routeSpotUseCase: RouteSpotUseCase,
    private val myDataUseCase: MyDataUseCase,
    private val mapSettingUseCase: MapSettingUseCase,
    private val memberUseCase: MemberUseCase,
    private val roadTypeUseCase: RoadTypeUseCase,
    private val touringRoadUseCase: TouringRoadUseCase,
    private val routeSpotHolder: RouteSpotHolder,
    private val mapStateController: MapController,
    val mapCompassViewModel: MapDirectionViewModel,
    private var navigator: MapSelectSpotNavigator?,
) : ToolbarViewModel(navigator),
    OnMapEventHandler,
    MapDirectionListener {

    /**
     * Starts as Success, and only registerMyHome changes it: first to Loading, then to Success or
     * Failed.
     */
    val searchStatus = ObservableField<SearchStatus>(SearchStatus.Success)
    /**
     * Reassigned on each onClickSet and disposed in onCleared.
     */
    private var addressDisposable: Disposable? = null

    private var myAreaRegisterDisposable: Disposable? = null

    // VICS
    val vicsTime = ObservableField<Date?>(mapStateController.trafficResultDate)
    /**
     * Read once from the controller at construction, then kept in step by updateVicsTimeDisplay.
     */
    val vicsTimeEnabled = ObservableBoolean(mapStateController.isMarkerVisible())

    // ルートスポット登録・更新
    private var routeSpotDisposable: Disposable? = null

    /**
     * Shares the same map controller and is notified of every position change in
     * onChangeMapPosition.
     */
    val zoomControllerViewModel = AppZoomControllerViewModel(mapStateController)

    init {
        // The compass shows north-up only for NorthUp2D; every other saved direction sets the flag
        // to false.
        val isNorthUp = mapSettingUseCase.direction == MapDirection.NorthUp2D
        mapCompassViewModel.northUp.set(isNorthUp)
    }

    fun onClickSet() {
        // The callback always runs once, because getAddressSpot calls it on a found address, on an
        // empty result and on an error.
        getAddressSpot { spot ->
            when (type) {
                MapSelectSpotType.SPOT -> applyRoadTypeIfNeed(
                    spot
                ) { spotWithHighway ->
                    settingRouteSpot(spotWithHighway)
                    // The held route spot is changed before route search is shown, but
                    // routeSpotUseCase.update still finishes asynchronously.
                    navigator?.showRouteSearchTop()
                }

                MapSelectSpotType.HOME -> {
                    val addressName = spot.addressName
                    // The fallback spot from getAddressSpot is built without an address name. So a
                    // home is offered only when geocoding produced a name, and otherwise a snack
                    // reports the failure.
                    if (!addressName.isNullOrEmpty()) {
                        val dialogTitle = R.string.home_spot
                        navigator?.showRegisterConfirmDialog(
                            dialogTitle,
                            spot.addressName.orEmpty(),
                        ) {
                            registerHome(spot)
                        }
                    } else {
                        navigator?.snack(R.string.cursor_address_search_failed)
                    }
                }
            }
        }
    }

    fun onClickVicsTime() {
        if (!memberUseCase.isMember) {
            // Non-members are sent to the member page and the traffic filter stays as it was.
            navigator?.showMemberPage(MemberPageInductionType.VICS)
            return
        }
        // Flips the filter: shown traffic becomes NONE, hidden traffic ALL. updateVicsTimeDisplay
        // then reads isMarkerVisible again.
        val filter = if (mapStateController.isMarkerVisible()) {
            TrafficRoadTypeFilter.NONE
        } else {
            TrafficRoadTypeFilter.ALL
        }
        mapSettingUseCase.setTrafficRoadTypeFilter(filter)
        updateVicsTimeDisplay()
    }

    fun updateVicsTimeDisplay() {
        // While markers are visible, vicsTime keeps its value, which onUpdateTrafficTime
        // refreshes. Hiding them clears the time so no old time remains.
        if (mapStateController.isMarkerVisible()) {
            vicsTimeEnabled.set(true)
            return
        }
        vicsTime.set(null)
        vicsTimeEnabled.set(false)
    }

    fun initMapCondition() {
        mapStateController.setStateEnabled(false)

        // 追従モードがNONEかどうかをスクロールカーソルに反映
        mapStateController.mCurrentState.mapFragment.apply {
            // Throws if the map fragment has no mapContext yet, so this must run after the map is
            // attached.
            val isTrackingNone = mapContext!!.getMapModule().trackingMode == TrackingMode.NONE
            routeCursorLayer.apply {
                // With a route selected, the cursor layer's scrolling flag follows the tracking
                // mode; without one, the scroll cursor is simply shown or hidden.
                if (routeSelected) {
                    scrolling = isTrackingNone
                } else {
                    scrollCursor.setVisible(isTrackingNone)
                }
            }
        }

        // Runs in a coroutine because reading the saved home suspends.
        viewModelScope.launch {
            // A passed centerLocation wins. For HOME, the saved home's coordinate is used next,
            // and a failed or missing home gives null. For SPOT without a location, null leaves
            // the map where it is.
            val location = centerLocation ?: if (type == MapSelectSpotType.HOME) {
                // 自宅登録の場合は前回表示地点が無い場合は自宅を中央に表示しておく
                myDataUseCase.getMyHome()
                    .getOrNull()
                    ?.coord()
            } else {
                null
            }
            if (location != null) {
                // Tracking is switched to NONE before centering, so the map is not left following
                // the current position.
                mapStateController.setTrackingMode(TrackingMode.NONE)
                mapStateController.setCenterLocation(location, false)
            }
            // Stops the passed location being applied again. A later call in HOME mode still falls
            // back to the saved home.
            centerLocation = null // 1回のみの処理
        }
    }

    override fun changeMapDirection(direction: MapDirection) {
        mapStateController.setMapDirection(direction)
    }

    // ################################################################################
    // ## 地図操作イベント
    // ################################################################################

    override fun onChangeMapPosition(mapPosition: MapPosition) {
        // Both the zoom buttons and the compass are updated from this one map callback.
        zoomControllerViewModel.onChangeMapPosition()
        mapCompassViewModel.onPositionChanged(
            position = mapPosition,
            naviPartsCallBack = mapStateController.stateListener
        )
    }

    override fun onCleared() {
        super.onCleared()

        // Any Rx result that arrives after this point finds no navigator and shows nothing.
        navigator = null

        addressDisposable.disposeIfNotDisposed()
        routeSpotDisposable.disposeIfNotDisposed()
        myAreaRegisterDisposable.disposeIfNotDisposed()
    }

    /**
     * Mutates `spot` in place. Example: a spot with isHighway = null on a tunnel road gets
     * isHighway = false, then the user's tunnel choice, then onSelected. A failed lookup gives a
     * null response and behaves like an ordinary road: isHighway = false and no prompt.
     */
    private fun applyRoadTypeIfNeed(
        spot: Spot,
        onSelected: (Spot) -> Unit,
    ) {
        // A spot whose category is already known skips the network lookup.
        if (spot.isHighway != null) {
            onSelected(spot)
            return
        }
        viewModelScope.launch {
            val response = try {
                roadTypeUseCase.getRoadType(spot.coord)
            } catch (e: Exception) {
                null
            }

            // On a highway the user picks the category, and only EXPRESS marks it as highway. The
            // tunnel question is never asked on this path.
            if (response?.isHighway() == true) {
                navigator?.showSelectRoadCategory {
                    spot.isHighway = it == RoadCategory.EXPRESS
                    onSelected(spot)
                }
                return@launch
            }

            // Set before the tunnel check so a later call with this spot skips the lookup.
            spot.isHighway = false
            if (response?.isTunnel() == true) {
                navigator?.showSelectExcludeTunnel {
                    spot.isExcludeTunnel = it
                    onSelected(spot)
                }
            } else {
                onSelected(spot)
            }
        }
    }

    override fun onClickTouringRoad(id: String) {
        // Touring road details open only in SPOT mode. A failed getDetail shows nothing, because
        // only onSuccess is handled.
        if (type != MapSelectSpotType.SPOT) {
            return
        }
        viewModelScope.launch {
            touringRoadUseCase.getDetail(id)
                .onSuccess { item -> navigator?.showTouringRoadDetail(item) }
        }
    }

    override fun onSingleTapMapIcon(tappedIconList: List<BaseMapIconItem>) {
        // Only the first tapped icon opens a detail, and only in SPOT mode.
        if (type != MapSelectSpotType.SPOT || tappedIconList.isEmpty()) {
            return
        }
        tappedIconList.first().let { item ->
            navigator?.showSpotDetail(item.convert())
        }
    }

    override fun onUpdateTrafficTime(date: Date) {
        vicsTime.set(date)
    }

    // ################################################################################
    // ## 内部メソッド
    // ################################################################################

    private fun getAddressSpot(onComplete: (Spot) -> Unit) {
        // Captured once so the fallback spots use the same center that was geocoded.
        val geoLocation = mapStateController.getMapCenterLocation()
        addressDisposable = addressUseCase.getAddress(geoLocation)
            .subscribe(
                { response ->
                    val item = response.items.firstOrNull()
                    if (item != null) {
                        onComplete(
                            Spot(
                                code = item.code,
                                addressName = item.name,
                                coord = item.coord,
                                name = item.name,
                            )
                        )
                    } else {
                        // 住所が取得できない場合は不明地点として返す
                        onComplete(
                            Spot(
                                coord = geoLocation.toCoord(),
                                name = RouteSpotName.Unknown.name,
                            )
                        )
                    }
                },
                {
                    // An error yields the same unknown-point spot as an empty result, so
                    // onComplete never misses.
                    onComplete(
                        Spot(
                            coord = geoLocation.toCoord(),
                            name = RouteSpotName.Unknown.name,
                        )
                    )
                },
                Functions.EMPTY_ACTION
            )
    }

    /** Registers [spot]'s place, under its address name, as the home (the confirm dialog's action). */
    internal fun registerHome(spot: Spot) {
        registerMyHome(
            MyArea(
                className = spot.addressName,
                areaLat = spot.coord.lat,
                areaLon = spot.coord.lon,
            )
        )
    }

    private fun registerMyHome(myHome: MyArea) {
        // Set before launch so the UI shows loading while the server call runs.
        searchStatus.set(SearchStatus.Loading)
        viewModelScope.launch {
            myDataUseCase.registerMyHomeToServer(myHome)
                .onSuccess {
                    searchStatus.set(SearchStatus.Success)
                    navigator?.snack(R.string.my_area_complete_register_my_home)
                    // Leaves the screen only on success; on failure the user stays and can retry.
                    navigator?.backToMyArea()
                }
                .onFailure {
                    searchStatus.set(SearchStatus.Failed)
                    navigator?.snack(R.string.my_area_failed_register_my_home)
                }
        }
    }

    private fun settingRouteSpot(spot: Spot) {
        // Needs both an index and a held spot, and otherwise nothing is saved, although onClickSet
        // still opens route search.
        routeSpotHolder.index?.let { index ->
            routeSpotHolder.spot?.apply {
                // Marks the held entry as a plain search and swaps in the chosen spot before it is
                // persisted.
                searchType = PeltaRiaType.NORMAL
                this.spot = spot

                // Any earlier update still in flight is disposed so only the latest selection is
                // written. Its success and error results are both ignored.
                routeSpotDisposable.disposeIfNotDisposed()
                routeSpotDisposable = routeSpotUseCase
                    .update(index, this)
                    .subscribe(
                        { },
                        { }
                    )
            }
        }
    }

    companion object {
        /** A failed save of the selected route spot is ignored, as settingRouteSpot does. */
        @JvmStatic
        fun ignoreRouteSpotUpdateError(throwable: Throwable) = Unit
    }
}
