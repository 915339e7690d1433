package com.sysazo.local.bike.presentation.spotdetail

import androidx.databinding.ObservableBoolean
import androidx.databinding.ObservableField
import androidx.databinding.ObservableInt
import app.util8.toDisplayString
import app.util8.toLatLonPair
import app.util8.toGeoLocation
import app.util8.toWgs
import com.sysazo.local.bike.data.spot.SearchSpotAddParams
import com.google.openlocationcode.OpenLocationCode
import com.sysazo.local.bike.data.event.EventSpot
import com.sysazo.local.bike.data.exactcoord.ExactCoord
import com.sysazo.local.bike.data.peltaria.PeltaRiaButtonType
import com.sysazo.local.bike.data.setting.TrafficRoadTypeFilter
import com.sysazo.local.bike.data.ticket.TicketItem
import com.sysazo.local.bike.data.weather.WeatherForecastType
import com.sysazo.local.bike.data.weather.WeatherItem
import com.sysazo.local.bike.infra.net.url.member.MemberPageInductionType
import com.sysazo.local.bike.presentation.widget.spot.SpotDetailTag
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
import com.sysazo.local.bike.data.route.RoadCategory
import com.sysazo.local.bike.data.route.RouteSpotName
import com.sysazo.local.bike.data.soldavo.SoldaVoData
import com.sysazo.local.bike.data.definedregulation.DefinedRegulationItem
import com.sysazo.local.bike.data.orbis.OrbisIconItem
import com.sysazo.local.bike.data.policetrap.PoliceTrapIconItem
import com.sysazo.local.bike.data.traffic.TrafficCongestionItem
import com.sysazo.local.bike.data.traffic.TrafficRegulationItem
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

    val isScrollViewMode = ObservableBoolean(true)

    val spotDetailFabVisible = ObservableBoolean(true)

    val toolbarVisible = ObservableBoolean(false)

    /** The map region is fitted once, after the sheet's first set-up. */
    var completedSetMapRegionAfterBottomSheetSetUp = false

    /** 登録済みのMY地点. Null while the spot is not registered. */
    val lanraZo = ObservableField<LanraZo>()

    val isLanraZo = ObservableBoolean(false)

    /** True while a my-spot registration is running. */
    val isEditingLanraZo = ObservableBoolean(false)

    /** 地点の天気 */
    val weatherList = ObservableField<List<*>>()

    /** The day's weather at the spot (the first of [weatherList]), for the weather row. */
    val weather = ObservableField<WeatherItem>()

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

    // ===== The detail sheet's rows, as its bindings show them =====

    val showAnim = R.anim.show_from_bottom_medium
    val hideAnim = R.anim.hide_to_bottom_medium

    /** True while the spot's detail is being read. */
    val isSearching = ObservableBoolean(false)

    /** An interchange (IC) shows the IC's rows instead of the shop's. */
    val isIcDetail = ObservableBoolean(spot.icType != null)

    /** Opened from the route arrangement, whose sheet has no route buttons. */
    val isFromRouteArrange = ObservableBoolean(from == SpotDetailFromType.ROUTE_ARRANGE)

    /** The go button's role: a group drive's goal, the route spot being chosen on the route search top, else go there. */
    val buttonType: PeltaRiaButtonType =
        if (groupDriveGoalSettingHolder.isGroupDriveSpotSetting) PeltaRiaButtonType.GOAL else routeSpotHolder.getButtonType()

    /** The time to the spot in seconds, from the minutes the caller gave. */
    val arrivalSecondTime = ObservableInt(arrivalMinute * 60)

    val tagList = ObservableField<List<SpotDetailTag>>(emptyList())
    val coordText = ObservableField<String>()
    val plusCodeText = ObservableField<String>()
    val hotPepperGourmetCouponLink = ObservableField<String>()
    val reserveHotPepperBeautyLink = ObservableField<String>()
    val isReserveHotelLinkVisible = ObservableBoolean(false)

    /** The event held at the spot (an event spot only). */
    val eventSpot = ObservableField<EventSpot>()

    /** The spot's exact entrances; the chosen one (-1: none) is where the route goes. */
    val exactCoords = ObservableField<List<ExactCoord>>(emptyList())
    val selectedExactCoordIndex = ObservableInt(-1)
    val exactCoordsClickListener = object : SpotDetailExactCoordsView.ExactCoordViewClickListener {
        override fun onClickItem(index: Int) {
            selectedExactCoordIndex.set(index)
            val target = exactCoords.get()?.getOrNull(index)?.coord ?: this@SpotDetailViewModel.spot.get()?.coord ?: return
            mapStateController.setCenterLocation(target, true)
        }
    }

    /** The spot's photos; a tapped one opens the photo dialog there. */
    val imageAdapter = SpotDetailThumbnailImageAdapter(object : SpotDetailThumbnailImageAdapter.SpotDetailImageAdapterCallback {
        override fun onClick(position: Int) {
            val images = this@SpotDetailViewModel.spot.get()?.imageList() ?: return
            navigator?.showImageDialog(images, position)
        }
    })

    /** The tickets sold for the spot; a tapped one opens its sales site. */
    val ticketAdapter = SpotDetailTicketAdapter(object : SpotDetailTicketAdapter.SpotDetailTicketAdapterCallback {
        override fun onClick(ticket: TicketItem) {
            ticket.details?.firstNotNullOfOrNull { it.ticketSiteUrl }?.let { navigator?.openBrowser(it) }
        }
    })

    private var eventDisposable: Disposable? = null
    private var weatherDisposable: Disposable? = null
    private var shareDisposable: Disposable? = null
    private var detailDisposable: Disposable? = null
    private var addressDisposable: Disposable? = null

    private var endedNavigationDisposable: Disposable? = null
    private var addViaDisposable: Disposable? = null
    private var addViaResultDisposable: Disposable? = null

    init {
        applySpotContents(spot)
        // A spot with a code is read again in full (the list gave only its summary); until the
        // answer comes, or when it fails, the spot as given stays shown.
        spot.code?.let { code ->
            isSearching.set(true)
            detailDisposable = spotUseCase.searchSpotDetail(
                SearchSpotAddParams.createSpotDetailDefaultAddParams(memberUseCase.isMember, memberUseCase.isPlusMember),
                code, arrivalTime, from,
            ).doFinally { isSearching.set(false) }.subscribe({ resolveSpot(this, it) }, {})
        }
        // A spot without an address (a position on the map or from a link) takes the address of
        // its coordinate, and its name too when it has none.
        if (spot.addressName.isNullOrEmpty()) {
            addressDisposable = addressUseCase.getAddress(spot.coord.toGeoLocation())
                .onErrorResumeNext { error: Throwable -> fallbackAddressFromOfflineError(this, error) }
                .subscribe({
                    if (spot.name.isNullOrEmpty()) applySpotNameFromAddress(this, it) else applyAddressToSpot(this, it)
                }, { showAddressSearchError(this, it) })
        }
        weatherDisposable = weatherUseCase.getWeather(spot.coord, WeatherForecastType.DAILY)
            .subscribe({ showWeatherResult(this, it) }, { weather.set(null) })
    }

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

    /** The rows that come from the spot itself: tags, coordinates, links, photos, tickets, entrances, event. */
    private fun applySpotContents(target: Spot) {
        isIcDetail.set(target.icType != null)
        tagList.set(SpotDetailTag.createTagList(target, memberUseCase.isMember, null))
        coordText.set(target.coord.toDisplayString())
        plusCodeText.set(target.coord.toWgs().run { OpenLocationCode(lat / 3600000.0, lon / 3600000.0).code })
        hotPepperGourmetCouponLink.set(target.hotPepperGourmetCouponLink())
        reserveHotPepperBeautyLink.set(target.hotPepperBeautyLink())
        isReserveHotelLinkVisible.set(target.provId() == RESERVABLE_HOTEL_PROVIDER)
        exactCoords.set(target.exactCoordList.orEmpty())
        imageAdapter.setImageUrlList(target.imageList().mapNotNull { it.securePath() })
        ticketAdapter.setTicketList(target.ticketSalesInfo.orEmpty())
        val code = target.code
        if (target.isEvent() && code != null) {
            eventDisposable.disposeIfNotDisposed()
            eventDisposable = spotUseCase.searchEvent(code, from).subscribe({ eventSpot.set(it) }, { eventSpot.set(null) })
        }
    }

    /**
     * The go button: sets the group drive's goal and goes back to its edit; sets the route spot
     * being chosen and goes back to the route search; else, during guidance, the rider chooses the
     * spot as start, stop or goal (as the category result asks), and otherwise the route to the
     * spot opens.
     */
    fun onClickGo() {
        val target = spot.get() ?: return
        if (buttonType == PeltaRiaButtonType.GO) {
            if (mapStateController.isTrafficEnabled()) navigator?.showSelectSpotType(target) else goSpot(target)
            return
        }
        if (groupDriveGoalSettingHolder.isGroupDriveSpotSetting) {
            groupDriveGoalSettingHolder.spot = target
            navigator?.showGroupDriveEdit()
            return
        }
        val index = routeSpotHolder.index ?: return
        val routeSpot = routeSpotHolder.spot ?: return
        routeSpot.searchType = PeltaRiaType.NORMAL
        routeSpot.spot = target
        addViaDisposable.disposeIfNotDisposed()
        addViaDisposable = routeSpotUseCase.update(index, routeSpot).subscribe({ ignoreRouteSpotUpdate() }, { ignoreRouteSpotError(it) })
        navigator?.showRouteSearchTop()
    }

    /** A registered my-spot opens for editing; otherwise a folder is chosen to register it in. */
    fun onClickLanraZo() {
        val target = spot.get() ?: return
        lanraZo.get()?.let {
            navigator?.showLanraZoEdit(it)
            return
        }
        navigator?.showSelectMyFolderDialog({ item -> onMyFolderItemSelected(target, this, item) }, {})
    }

    fun onClickSearchAround() {
        spot.get()?.let { navigator?.showCategoryTop(it.coord) }
    }

    /** Shares the spot under its short URL. */
    fun onClickShare() {
        val target = spot.get() ?: return
        shareDisposable.disposeIfNotDisposed()
        shareDisposable = spotUseCase.getShortUrl(target.code, target.coord, target.name)
            .subscribe({ navigator?.shareSpot(target.name, it.shortUrl.orEmpty()) }, { showShareError(this, it) })
    }

    fun onClickStreetView() {
        val (lat, lon) = spot.get()?.coord?.toWgs()?.toLatLonPair() ?: return
        navigator?.showStreetView(lat, lon, 0f)
    }

    /** The opinion on the spot: on the shop, or on a traffic regulation there. */
    fun onClickSpotOpinion() {
        val target = spot.get() ?: return
        navigator?.showSelectSpotOpinionType(
            { openSpotOpinion(this) },
            { navigator?.showTrafficRegulationOpinion(target.coord.lat, target.coord.lon) },
        )
    }

    /** Members turn the traffic (VICS) display on the map on or off; others see the member page. */
    fun onClickVicsTime() {
        if (!memberUseCase.isMember) {
            navigator?.showMemberPage(MemberPageInductionType.VICS_CONSIDERATION)
            return
        }
        mapSettingUseCase.setTrafficRoadTypeFilter(
            if (mapStateController.isMarkerVisible()) TrafficRoadTypeFilter.NONE else TrafficRoadTypeFilter.ALL
        )
        updateVicsTimeDisplay()
    }

    fun onClickAddressSearch() {
        navigator?.showAddressSearch(spot.get()?.addressName.orEmpty())
    }

    fun onClickCoordInfo() {
        coordText.get()?.let { navigator?.copyToClipboard("coord", it) }
    }

    fun onClickPlusCode() {
        plusCodeText.get()?.let { navigator?.copyToClipboard("plus code", it) }
    }

    /** A long press on the name copies it. */
    fun onLongClickCopySpotNameText(): Boolean {
        spot.get()?.name?.let { navigator?.copyToClipboard("name", it) }
        return true
    }

    fun onClickPhone() {
        val target = spot.get() ?: return
        (target.phone ?: target.displayPhone)?.let { navigator?.callPhone(it) }
    }

    fun onClickShowTenantList() {
        spot.get()?.code?.let { navigator?.showTenantList(it) }
    }

    /** Back to the spot this one belongs to (the shop of a parking). */
    fun onClickMoveOriginalSpot() {
        spot.get()?.parentSpotList?.firstOrNull()?.let { navigator?.showSpotDetail(it, true) }
    }

    fun onClickShowAllTicket() {
        ticketAdapter.fullOpen(true)
    }

    fun onClickReserveEpark() {
        spot.get()?.eparkReserveData()?.url?.let { navigator?.openBrowser(it) }
    }

    fun onClickHotPepperGourmetCoupon() {
        hotPepperGourmetCouponLink.get()?.let { navigator?.openBrowser(it) }
    }

    fun onClickReserveHotPepperBeauty() {
        reserveHotPepperBeautyLink.get()?.let { navigator?.openBrowser(it) }
    }

    fun onClickReserveHotel() {
        val target = spot.get() ?: return
        SpSiteUrls.createReserveHotelUrl(appUrls.spSiteBaseUrl, target)?.let { navigator?.openBrowser(it) }
    }

    fun onClickReserveParking() {
        val target = spot.get() ?: return
        SpSiteUrls.createReserveParkingUrl(
            appUrls.spSiteBaseUrl,
            target,
            SpSiteUrls.ReserveParkingFromParam.DRV_STRENGTHEN.param,
            null,
            SpSiteUrls.ReserveParkingScreenParam.SPOT_DETAIL,
        )?.let { navigator?.openBrowser(it) }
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

    // The map's icons tapped under the detail open their dialogs, as on the map screen.
    override fun onClickCarSizeRegulationMarker(data: SoldaVoData) { navigator?.showSoldaVo(listOf(data)) }
    override fun onClickDefinedRegulation(item: DefinedRegulationItem) { navigator?.showDefinedRegulation(item) }
    override fun onClickOrbisIcon(event: OrbisIconItem) { navigator?.showOrbis(event) }
    override fun onClickPoliceTrapIcon(event: PoliceTrapIconItem) { navigator?.showPoliceTrap(event) }
    override fun onClickTrafficIcon(event: TrafficRegulationItem) { navigator?.showTrafficRegulation(event) }
    override fun onClickTrafficLine(event: TrafficCongestionItem) { navigator?.showTrafficCongestion(event) }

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
     * 目的地設定. With navigation running, the route result opens once navigation has ended; a spot
     * on an expressway or in a tunnel asks which road first ([goSpotAfterRoadType]).
     */
    fun goSpot(spot: Spot) {
        if (mapStateController.isInRoute()) {
            endedNavigationDisposable.disposeIfNotDisposed()
            endedNavigationDisposable = mapStateController.navigationEndResult.subscribe({ result: MapResult<*, *> ->
                if (result is MapResult.MapResultSuccess) {
                    goSpotAfterRoadType(spot)
                } else {
                    navigator?.snack(R.string.route_search_failure)
                }
            }, { error: Throwable -> handleGoFailure(this, error) })
            mapStateController.stopNavigation()
        } else {
            goSpotAfterRoadType(spot)
        }
    }

    /**
     * The route result, once the rider has chosen the road of a spot on an expressway, or whether a
     * spot in a tunnel is reached avoiding it ([applyGoRoadType]), as the map's go asks. A spot whose
     * road is known, or a failed look-up, goes at once.
     */
    private fun goSpotAfterRoadType(spot: Spot) {
        if (spot.isHighway != null) return goSpotRouteResult(this, spot)
        viewModelScope.launch {
            val roadType = runCatching { roadTypeUseCase.getRoadType(spot.coord) }.getOrNull()
            if (roadType?.isHighway() == true) {
                navigator?.showSelectRoadCategory {
                    spot.isHighway = it == RoadCategory.EXPRESS
                    goSpotRouteResult(this@SpotDetailViewModel, spot)
                }
                return@launch
            }
            spot.isHighway = false
            if (roadType?.isTunnel() == true) {
                navigator?.showSelectExcludeTunnel { applyGoRoadType(spot, this@SpotDetailViewModel, it) }
            } else {
                goSpotRouteResult(this@SpotDetailViewModel, spot)
            }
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
        addViaResultDisposable.disposeIfNotDisposed()
        eventDisposable.disposeIfNotDisposed()
        shareDisposable.disposeIfNotDisposed()
        weatherDisposable.disposeIfNotDisposed()
        detailDisposable.disposeIfNotDisposed()
        addressDisposable.disposeIfNotDisposed()
    }

    companion object {
        /** The provider id of the hotels that can be booked on the SP site. */
        private const val RESERVABLE_HOTEL_PROVIDER = "00008"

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
            viewModel.applySpotContents(spot)
            viewModel.applyLanraZoInfo()
        }

        /** Saves the via spot to the route search spots; the result goes on to the caller. */
        @JvmStatic
        fun addViaSpotToRoute(viewModel: SpotDetailViewModel, spot: Spot): Completable =
            viewModel.routeSpotUseCase.insertVia(spot)

        /**
         * Adds the via spot when the via limit allows it and, once the route has been searched
         * again through it, returns to the previous screen with it (a failure is told by
         * [handleAddViaResult]); otherwise shows the limit toast.
         */
        @JvmStatic
        fun addViaIfAllowed(spot: Spot, viewModel: SpotDetailViewModel, allowed: Boolean) {
            if (!allowed) {
                viewModel.navigator?.showToast(R.string.via_spot_limit_over)
                return
            }
            viewModel.addViaResultDisposable.disposeIfNotDisposed()
            viewModel.addViaResultDisposable = viewModel.mapStateController.debugRepoStore.subscribe { result ->
                handleAddViaResult(viewModel, result)
                if (result is MapResult.MapResultSuccess) viewModel.navigator?.backWithAddViaSpot(spot)
            }
            viewModel.mapStateController.addViaSpot(spot.toNTRouteSpot())
            viewModel.addViaDisposable.disposeIfNotDisposed()
            viewModel.addViaDisposable = addViaSpotToRoute(viewModel, spot)
                .subscribe({ ignoreAddViaSuccess() }, { ignoreAddViaError(it) })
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

        /** A failed route spot update is ignored. Returns Unit to its Function1 caller (VersionOrErrorFunction). */
        @JvmStatic
        fun ignoreRouteSpotError(throwable: Throwable): Any = Unit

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
            viewModel.weather.set(list.firstOrNull() as? WeatherItem)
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
