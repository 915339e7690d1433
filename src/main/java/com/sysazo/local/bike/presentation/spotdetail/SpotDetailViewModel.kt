package com.sysazo.local.bike.presentation.spotdetail

import androidx.databinding.ObservableBoolean
import androidx.databinding.ObservableField
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import app.car.util.toNTRouteSpot
import app.map.control.MapController
import app.map.control.MapResult
import app.util8.disposeIfNotDisposed
import com.sysazo.components.common.location.NTGeoLocation
import com.sysazo.components.peltaria.AddressResolver
import com.sysazo.local.bike.R
import com.sysazo.local.bike.data.ContentsResponse
import com.sysazo.local.bike.data.Spot
import com.sysazo.local.bike.data.address.Address
import com.sysazo.local.bike.data.address.AddressItem
import com.sysazo.local.bike.data.my.LanraZo
import com.sysazo.local.bike.data.myfolder.MyFolderFolderItem
import com.sysazo.local.bike.data.myfolder.MyFolderType
import com.sysazo.local.bike.data.route.RouteSpotName
import com.sysazo.local.bike.data.soldavo.SoldaVoData
import com.sysazo.local.bike.data.spotdetail.SpotDetailFromType
import com.sysazo.local.bike.data.tourism.TourismSpot
import com.sysazo.local.bike.infra.database.route.data.PeltaRiaType
import com.sysazo.local.bike.infra.net.url.AppUrls
import com.sysazo.local.bike.infra.net.url.SpSiteUrls
import com.sysazo.local.bike.presentation.OnContentsPageHandler
import com.sysazo.local.bike.presentation.OnMapEventHandler
import com.sysazo.local.bike.presentation.bottomsheet.BottomSheetStateParam
import com.sysazo.local.bike.presentation.groupdrive.edit.GroupDriveGoalSettingHolder
import com.sysazo.local.bike.presentation.routesearch.result.Detail
import com.sysazo.local.bike.presentation.routesearch.result.RouteResultLocation
import com.sysazo.local.bike.presentation.routesearch.result.SimpleRouteSearchParam
import com.sysazo.local.bike.presentation.routesearch.top.RouteSpotHolder
import com.sysazo.local.bike.presentation.widget.reserveparking.ReserveParkingNavigator
import com.sysazo.local.bike.presentation.widget.reserveparking.ReserveParkingViewModel
import com.sysazo.local.bike.usecase.AddressUseCase
import com.sysazo.local.bike.usecase.MapSettingUseCase
import com.sysazo.local.bike.usecase.MemberUseCase
import com.sysazo.local.bike.usecase.MyDataUseCase
import com.sysazo.local.bike.usecase.RoadTypeUseCase
import com.sysazo.local.bike.usecase.RouteSpotUseCase
import com.sysazo.local.bike.usecase.SpotUseCase
import com.sysazo.local.bike.usecase.WeatherUseCase
import io.reactivex.Completable
import io.reactivex.Observable
import io.reactivex.disposables.Disposable
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.launch
import java.util.Date

/**
 * View model of the spot detail sheet. The fragment builds it from its navigation arguments and
 * is its navigator; the shared callbacks of this package (address, route, my-spot and weather
 * results) reach it through the companion's functions.
 */
class SpotDetailViewModel(
    spot: Spot,
    val from: SpotDetailFromType?,
    bottomSheetState: BottomSheetStateParam?,
    val arrivalTime: Date?,
    val arrivalMinute: Int,
    private val spotUseCase: SpotUseCase,
    private val addressUseCase: AddressUseCase,
    private val myDataUseCase: MyDataUseCase,
    private val routeSpotUseCase: RouteSpotUseCase,
    private val weatherUseCase: WeatherUseCase,
    private val memberUseCase: MemberUseCase,
    private val mapSettingUseCase: MapSettingUseCase,
    private val routeSpotHolder: RouteSpotHolder,
    private val groupDriveGoalSettingHolder: GroupDriveGoalSettingHolder,
    private val mapStateController: MapController,
    private val roadTypeUseCase: RoadTypeUseCase,
    private val appUrls: AppUrls,
    private var navigator: SpotDetailNavigator?,
    private var handler: OnContentsPageHandler?,
    private val offlineArchivePath: String,
) : ViewModel(), OnMapEventHandler {

    /** 表示中の地点 */
    val spot = ObservableField(spot)

    /** ボトムシートの状態. The fragment writes each new state here. */
    val currentBottomSheetState = MutableStateFlow((bottomSheetState ?: BottomSheetStateParam.HALF_EXPANDED).value)

    val isLandScape = MutableStateFlow(false)

    val isScrollViewMode = MutableStateFlow(true)

    val spotDetailFabVisible = MutableStateFlow(true)

    val toolbarVisible = MutableStateFlow(false)

    /** The map region is fitted once, after the sheet's first set-up. */
    var completedSetMapRegionAfterBottomSheetSetUp = false

    /** 登録済みのMY地点. Null while the spot is not registered. */
    val lanraZo = ObservableField<LanraZo>()

    val isLanraZo = ObservableBoolean(false)

    /** True while a my-spot registration is running. */
    val isEditingLanraZo = ObservableBoolean(false)

    /** 地点の天気 */
    val weatherList = ObservableField<List<*>>()

    /** 地点周辺の車両制限 */
    val soldaVoList = ObservableField<List<SoldaVoData>>(emptyList())

    /** VICS時刻 */
    val vicsTime = ObservableField<Date>()

    val vicsTimeEnabled = ObservableBoolean(false)

    /** 予約駐車場 */
    val reserveParkingViewModel = ReserveParkingViewModel(
        spot,
        spotUseCase,
        appUrls,
        SpSiteUrls.ReserveParkingScreenParam.SPOT_DETAIL,
        navigator as? ReserveParkingNavigator,
        memberUseCase,
    )

    /** 観光スポット. A tapped spot opens its own detail. */
    val tourismAdapter = SpotDetailTourismAdapter(object : SpotDetailTourismAdapter.SpotDetailTourismAdapterCallback {
        override fun onClick(data: TourismSpot) {
            navigator?.showSpotDetail(Spot(code = data.spotCode, name = data.name, coord = data.coord))
        }
    })

    private var endedNavigationDisposable: Disposable? = null
    private var addViaDisposable: Disposable? = null

    /**
     * Built only for a non-empty archive path; a failed construction leaves it null, which turns
     * the offline address fallback off.
     */
    private val offlineGeocoder: AddressResolver? by lazy {
        offlineArchivePath.takeIf { it.isNotEmpty() }?.let {
            try {
                AddressResolver(it)
            } catch (e: Exception) {
                null
            }
        }
    }

    fun onClickBack() {
        navigator?.backPage()
    }

    /**
     * Looks the spot up among the my-spots; both fields are set from the same result.
     */
    fun applyLanraZoInfo() {
        val coord = spot.get()?.coord ?: return
        viewModelScope.launch {
            myDataUseCase.findLanraZoByCoord(coord).getOrNull().also {
                lanraZo.set(it)
                isLanraZo.set(it != null)
            }
        }
    }

    fun updateVicsTimeDisplay() {
        if (mapStateController.isMarkerVisible()) {
            vicsTimeEnabled.set(true)
        } else {
            // When hidden, the time is cleared as well as disabled.
            vicsTime.set(null)
            vicsTimeEnabled.set(false)
        }
    }

    override fun onUpdateTrafficTime(date: Date) {
        vicsTime.set(date)
    }

    fun initMapCondition() {
        mapStateController.setStateEnabled(true)
    }

    fun restoreMapCondition() {
        mapStateController.setStateEnabled(true)
    }

    /**
     * 地点を中心に地図の表示範囲を合わせる
     */
    fun setMapRegion() {
        val target = spot.get() ?: return
        navigator?.setMapRegionWithOtherCoords(target.coord, emptyList())
    }

    fun onClickSoldaVo() {
        soldaVoList.get()?.takeIf { it.isNotEmpty() }?.let { navigator?.showSoldaVo(it) }
    }

    /**
     * 起点設定. Needs a route with a destination; otherwise the request is ignored.
     */
    fun changeStart(spot: Spot) {
        val routeSection = mapStateController.getRouteResult()?.section ?: return
        val destination = routeSection.destinationSpot ?: return
        val origin = RouteResultLocation(spot)
        val goal = RouteResultLocation(destination)
        // The existing via spots are carried over, so only the start changes.
        val viaList = ArrayList(routeSection.viaSpotList?.mapNotNull { it?.let { via -> RouteResultLocation(via) } } ?: emptyList())
        if (mapStateController.isInRoute()) {
            endedNavigationDisposable.disposeIfNotDisposed()
            // Attached before stopNavigation so the end of navigation is not missed.
            endedNavigationDisposable = mapStateController.navigationEndResult.subscribe { result: MapResult<*, *> ->
                handleChangeStartResult(this, origin, goal, viaList, result)
            }
            mapStateController.stopNavigation()
        } else {
            navigator?.showRouteResult(Detail(SimpleRouteSearchParam(origin, goal, viaList)))
        }
    }

    /**
     * 経由地追加. A spot already on the route only shows a toast.
     */
    fun addVia(spot: Spot) {
        if (!mapStateController.canAddVia(spot.toNTRouteSpot())) {
            navigator?.showToast(R.string.route_search_add_same_spot)
            return
        }
        addViaDisposable.disposeIfNotDisposed()
        addViaDisposable = routeSpotUseCase.isMaxLimitInterSection()
            .map { isMax -> !isMax }
            .subscribe({ addViaIfAllowed(spot, this, it) }, { ignoreAddViaError(it) })
    }

    /**
     * 目的地設定. With navigation running, the route result opens once navigation has ended.
     */
    fun goSpot(spot: Spot) {
        if (mapStateController.isInRoute()) {
            endedNavigationDisposable.disposeIfNotDisposed()
            endedNavigationDisposable = mapStateController.navigationEndResult.subscribe({ result: MapResult<*, *> ->
                if (result is MapResult.MapResultSuccess) {
                    goSpotRouteResult(this, spot)
                } else {
                    navigator?.snack(R.string.route_search_failure)
                }
            }, { error: Throwable -> handleGoFailure(this, error) })
            mapStateController.stopNavigation()
        } else {
            goSpotRouteResult(this, spot)
        }
    }

    /**
     * MY地点登録. A null folder type registers into the normal my data.
     */
    internal suspend fun registerLanraZo(lanraZo: LanraZo, type: MyFolderType?) {
        isEditingLanraZo.set(true)
        val registered = when (type) {
            MyFolderType.EX -> myDataUseCase.registerExLanraZoToServer(listOf(lanraZo)).getOrNull()?.firstOrNull()
            else -> myDataUseCase.registerLanraZoToServer(listOf(lanraZo)).getOrNull()?.editLanraZoResultList?.firstOrNull()
        }
        if (registered == null) {
            navigator?.snack(R.string.failed_register)
            return
        }
        this.lanraZo.set(registered)
        isLanraZo.set(true)
        navigator?.snack(R.string.register_my_spot, R.string.do_edit) {
            navigator?.showLanraZoEdit(registered)
        }
    }

    override fun onCleared() {
        super.onCleared()
        // Dropped first, so a late stream event meets a null navigator.
        navigator = null
        handler = null
        endedNavigationDisposable.disposeIfNotDisposed()
        addViaDisposable.disposeIfNotDisposed()
    }

    companion object {

        /**
         * The online address lookup failed: the offline archive's geocoder answers instead. Without
         * an archive, or when it finds nothing, the error goes on.
         */
        @JvmStatic
        fun fallbackAddressFromOfflineError(viewModel: SpotDetailViewModel, throwable: Throwable): Observable<ContentsResponse<AddressItem>> {
            val coord = viewModel.spot.get()?.coord ?: return Observable.error(throwable)
            val name = viewModel.offlineGeocoder?.run {
                if (findAddress(NTGeoLocation(coord.lat, coord.lon))) address else null
            } ?: return Observable.error(throwable)
            return Observable.just(ContentsResponse(items = listOf(AddressItem(name = name, code = "", coord = coord, address = emptyList()))))
        }

        /** 住所の表示名 */
        @JvmStatic
        fun formatAddress(address: Address): String = address.name

        /** The spot takes the address name of the first address found. */
        @JvmStatic
        fun applyAddressToSpot(viewModel: SpotDetailViewModel, response: ContentsResponse<*>) {
            val item = response.items.firstOrNull() as? AddressItem ?: return
            val target = viewModel.spot.get() ?: return
            target.addressName = item.name
            target.postalCode = target.postalCode ?: item.postalCode
            viewModel.spot.notifyChange()
        }

        /** A spot without a name (a point on the map) is named after its address. */
        @JvmStatic
        fun applySpotNameFromAddress(viewModel: SpotDetailViewModel, response: ContentsResponse<*>) {
            val item = response.items.firstOrNull() as? AddressItem ?: return
            val target = viewModel.spot.get() ?: return
            if (target.name.isNullOrEmpty()) {
                target.name = item.name
            }
            target.addressName = item.name
            viewModel.spot.notifyChange()
        }

        @JvmStatic
        fun showAddressSearchError(viewModel: SpotDetailViewModel, throwable: Throwable) {
            viewModel.navigator?.snack(R.string.loading_error)
        }

        /** The detail of the spot has been read: it replaces the one shown. */
        @JvmStatic
        fun resolveSpot(viewModel: SpotDetailViewModel, spot: Spot) {
            viewModel.spot.set(spot)
            viewModel.applyLanraZoInfo()
        }

        /** Saves the via spot to the route search spots; the result goes on to the caller. */
        @JvmStatic
        fun addViaSpotToRoute(viewModel: SpotDetailViewModel, spot: Spot): Completable =
            viewModel.routeSpotUseCase.insertVia(spot)

        /**
         * Adds the via spot when the via limit allows it and returns to the previous screen with
         * it; otherwise shows the limit toast.
         */
        @JvmStatic
        fun addViaIfAllowed(spot: Spot, viewModel: SpotDetailViewModel, allowed: Boolean) {
            if (!allowed) {
                viewModel.navigator?.showToast(R.string.via_spot_limit_over)
                return
            }
            viewModel.mapStateController.addViaSpot(spot.toNTRouteSpot())
            viewModel.addViaDisposable.disposeIfNotDisposed()
            viewModel.addViaDisposable = addViaSpotToRoute(viewModel, spot)
                .subscribe({ ignoreAddViaSuccess() }, { ignoreAddViaError(it) })
            viewModel.navigator?.backWithAddViaSpot(spot)
        }

        /** Error code 2000 is the via limit; any other failure shows the route search error. */
        @JvmStatic
        fun handleAddViaResult(viewModel: SpotDetailViewModel, result: MapResult<*, *>) {
            if (result is MapResult.MapResultError) {
                if ((result.error as? app.map.control.RouteSearchError)?.error == 2000) {
                    viewModel.navigator?.showToast(R.string.via_spot_limit_over)
                } else {
                    viewModel.navigator?.snack(R.string.route_search_error)
                }
            }
        }

        @JvmStatic
        fun ignoreAddViaSuccess() {
        }

        @JvmStatic
        fun ignoreAddViaError(throwable: Throwable) {
        }

        @JvmStatic
        fun ignoreRouteSpotUpdate() {
        }

        /** The chosen folder gets the spot as a my-spot. */
        @JvmStatic
        fun onMyFolderItemSelected(spot: Spot, viewModel: SpotDetailViewModel, item: MyFolderFolderItem) {
            viewModel.viewModelScope.launch {
                viewModel.registerLanraZoInFolder(spot.convertToLanraZo(item.folderId), item)
            }
        }

        @JvmStatic
        fun openSpotOpinion(viewModel: SpotDetailViewModel) {
            val target = viewModel.spot.get() ?: return
            viewModel.navigator?.showSpotOpinion(
                target.name,
                target.addressName,
                target.nodeId,
                target.code,
                target.coord.lat,
                target.coord.lon,
            )
        }

        /**
         * The route result from the current location to the spot. Without a current location only
         * a snack is shown.
         */
        @JvmStatic
        fun goSpotRouteResult(viewModel: SpotDetailViewModel, spot: Spot) {
            val currentLocation = viewModel.mapStateController.getSelectedSpotInfo()
            if (currentLocation == null) {
                viewModel.navigator?.snack(R.string.route_search_failure_cause_my_location)
                return
            }
            val start = currentLocation.location
            val origin = RouteResultLocation(
                RouteSpotName.Current.name,
                start.latitudeMillSec,
                start.longitudeMillSec,
                null,
                null,
                null,
                PeltaRiaType.CURRENT
            )
            viewModel.navigator?.showRouteResult(Detail(SimpleRouteSearchParam(origin, RouteResultLocation(spot))))
        }

        /** The tunnel choice for the destination, then the route result. */
        @JvmStatic
        fun applyGoRoadType(spot: Spot, viewModel: SpotDetailViewModel, isExcludeTunnel: Boolean) {
            spot.isExcludeTunnel = isExcludeTunnel
            goSpotRouteResult(viewModel, spot)
        }

        @JvmStatic
        fun handleGoFailure(viewModel: SpotDetailViewModel, throwable: Throwable) {
            viewModel.navigator?.snack(R.string.route_search_failure)
        }

        /** Navigation has ended: the route result opens with the new start. */
        @JvmStatic
        fun handleChangeStartResult(
            viewModel: SpotDetailViewModel,
            origin: RouteResultLocation,
            destination: RouteResultLocation,
            routes: List<RouteResultLocation>,
            result: MapResult<*, *>,
        ) {
            if (result is MapResult.MapResultSuccess) {
                viewModel.navigator?.showRouteResult(Detail(SimpleRouteSearchParam(origin, destination, routes)))
            } else {
                viewModel.navigator?.snack(R.string.route_search_failure)
            }
        }

        @JvmStatic
        fun showWeatherResult(viewModel: SpotDetailViewModel, list: List<*>) {
            viewModel.weatherList.set(list)
        }

        @JvmStatic
        fun showShareError(viewModel: SpotDetailViewModel, throwable: Throwable) {
            viewModel.navigator?.snack(R.string.loading_error)
        }

        /** The vehicle regulations around the spot have been read. */
        @JvmStatic
        fun onSoldaVoLoaded(viewModel: SpotDetailViewModel, list: List<*>) {
            viewModel.soldaVoList.set(list.filterIsInstance<SoldaVoData>())
        }
    }
}
