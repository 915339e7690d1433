package com.sysazo.local.bike.presentation.routesearch.top

import android.view.View
import androidx.databinding.Observable
import androidx.databinding.ObservableBoolean
import androidx.databinding.ObservableField
import androidx.databinding.ObservableFloat
import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import app.map.control.MapController
import app.map.control.MapResult
import app.map.ui2.MapDirectionListener
import app.map.ui2.MapDirectionViewModel
import app.map.ui2.ZoomButtonViewModel
import app.bike.ui.TopBarAction
import com.sysazo.local.bike.data.setting.TrafficRoadTypeFilter
import com.sysazo.local.bike.infra.net.url.member.MemberPageInductionType
import com.sysazo.local.bike.presentation.routesearch.result.SimpleRouteSearchParam
import com.sysazo.local.bike.presentation.routesearch.result.RouteResultLocation
import com.sysazo.local.bike.presentation.routesearch.result.TouringRoadSearchRow
import com.sysazo.local.bike.presentation.routesearch.result.expandWithPreferredTourismRoads
import com.sysazo.local.bike.presentation.routesearch.result.foldTouringRoadLocations
import com.sysazo.local.bike.data.MapDirection
import app.util4.MapPosition
import app.util8.disposeIfNotDisposed
import com.sysazo.components.common.location.NTGeoLocation
import com.sysazo.local.bike.R
import com.sysazo.local.bike.data.ContentsResponse
import com.sysazo.local.bike.data.Coord
import com.sysazo.local.bike.data.Spot
import com.sysazo.local.bike.data.account.Appeal
import com.sysazo.local.bike.data.address.Address
import com.sysazo.local.bike.data.address.AddressItem
import com.sysazo.local.bike.data.my.MyRoute
import com.sysazo.local.bike.data.route.RoutePriority
import com.sysazo.local.bike.data.route.RouteSpotName
import com.sysazo.local.bike.data.route.RouteTimeBasis
import com.sysazo.local.bike.data.route.search.DesignatedRouteSearchSpotData
import com.sysazo.local.bike.infra.database.route.data.RouteSearchSpotType
import com.sysazo.local.bike.infra.database.route.data.PeltaRiaType
import com.sysazo.local.bike.infra.database.route.data.RouteSpotGoal
import com.sysazo.local.bike.infra.database.route.data.RouteSpotInserter
import com.sysazo.local.bike.infra.database.route.data.RouteSpotStart
import com.sysazo.local.bike.infra.database.route.data.RouteSpotVia
import com.sysazo.local.bike.infra.database.route.data.TouringRoadSpotInfo
import com.sysazo.local.bike.presentation.OnMapEventHandler
import com.sysazo.local.bike.presentation.routesearch.result.RouteSearchTop
import com.sysazo.local.bike.presentation.routesearch.top.adapter.RouteSpotViewModel
import com.sysazo.local.bike.usecase.AddressUseCase
import com.sysazo.local.bike.usecase.ApplicationInformationUseCase
import com.sysazo.local.bike.usecase.InitializeUseCase
import com.sysazo.local.bike.usecase.MapSettingUseCase
import com.sysazo.local.bike.usecase.MemberUseCase
import com.sysazo.local.bike.usecase.RouteSettingUseCase
import com.sysazo.local.bike.usecase.RouteSpotUseCase
import io.reactivex.disposables.Disposable
import kotlinx.coroutines.flow.MutableSharedFlow
import kotlinx.coroutines.flow.SharedFlow
import java.text.SimpleDateFormat
import java.util.Collections
import java.util.Date
import java.util.Locale

/**
 * View model of the route search top screen: the list of route spots (start, vias, goal), the
 * search time, the saved route and the map mode. Its factory builds it with the screen as
 * navigator and as row listener; the shared callbacks of this package reach it
 * through the companion's functions.
 */
class RouteSearchTopViewModel(
    private var navigator: RouteSearchTopNavigator?,
    private val mapStateController: MapController,
    private var routeSpotListener: RouteSpotViewModel.Listener?,
    private val routeSpotUseCase: RouteSpotUseCase,
    private val routeSettingUseCase: RouteSettingUseCase,
    private val initializeUseCase: InitializeUseCase,
    private val memberUseCase: MemberUseCase,
    private val mapSettingUseCase: MapSettingUseCase,
    private val routeSpotHolder: RouteSpotHolder,
    private val addressUseCase: AddressUseCase,
    private val applicationInformationUseCase: ApplicationInformationUseCase,
    private val mapStateHolder: RouteSearchTopMapStateHolder,
    private val savedRouteHolder: RouteSearchTopSavedRouteHolder,
    private val designatedRouteSpotData: DesignatedRouteSearchSpotData?,
    isMapMode: Boolean,
    val isFromFeatureRoadMap: Boolean,
    val mapCompassViewModel: MapDirectionViewModel,
) : ViewModel(), OnMapEventHandler, MapDirectionListener {

    /** 地図モードか */
    val isMapMode = ObservableBoolean(isMapMode)

    /** The compass button turns the map (its listener is this view model). */
    override fun changeMapDirection(direction: MapDirection) {
        mapStateController.setMapDirection(direction)
    }

    /** The map's scale bar and zoom buttons; their state follows the map's position. */
    val zoomControllerViewModel = ZoomButtonViewModel()

    /** The top bar's back button: only when opened from the feature road map, back to it. */
    val topBarNavigation = ObservableField<TopBarAction>(
        if (isFromFeatureRoadMap) TopBarAction(R.drawable.vector_arrow_back) { navigator?.backToFeatureRoadMap() } else null
    )

    /** The top bar's buttons: the saved routes (my routes) and clearing the route spots. */
    val topBarActions = ObservableField<List<TopBarAction>>(
        listOf(
            TopBarAction(R.drawable.vector_list) { navigator?.showMyRouteList() },
            TopBarAction(R.drawable.vector_delete) {
                navigator?.showClearRouteSpotsConfirmDialog { clearRouteSpots() }
            },
        )
    )

    fun zoomIn() {
        mapStateController.clearRouteDisplay()
    }

    fun zoomOut() {
        mapStateController.stopRouteDisplay()
    }

    /** The vehicle (displacement) the route is searched for. */
    fun onClickSearchCondition() {
        navigator?.showSettingRegulationDivision()
    }

    /** The other route conditions (tolls, ferries, avoidance ...). */
    fun onClickOtherSearchCondition() {
        navigator?.showSettingRouteCondition()
    }

    /** The departure or arrival time, opened on the time now set. */
    fun onClickSearchTime() {
        navigator?.showSearchTimeDialog(basis.get() ?: RouteTimeBasis.START, date)
    }

    /**
     * Turns the choice of a priority for each section on or off; turned off, the sections are
     * searched with the route's own priority, which the caution says.
     */
    fun onClickSectionRouteTypeSpecify() {
        val specified = !isSectionRouteTypeSpecified.get()
        isSectionRouteTypeSpecified.set(specified)
        routeSettingUseCase.isUseSectionRouteTypeSpecify = specified
        if (!specified) navigator?.showSectionRouteTypeOffCaution()
    }

    /**
     * Members turn the traffic (VICS) display on the map on or off; non-members are shown the
     * member page.
     */
    fun onClickVicsTime() {
        if (!memberUseCase.isMember) {
            navigator?.showMemberPage(MemberPageInductionType.VICS_CONSIDERATION)
            return
        }
        mapSettingUseCase.setTrafficRoadTypeFilter(
            if (mapStateController.isMarkerVisible()) TrafficRoadTypeFilter.NONE else TrafficRoadTypeFilter.ALL
        )
        vicsTimeEnabled.set(mapStateController.isMarkerVisible())
    }

    /**
     * Searches the route through the spots as stored (start, chosen vias, goal) at the time set,
     * keeping to the preferred tourism roads; without a chosen goal, the search error is shown.
     */
    fun onClickRouteSearch() {
        searchDisposable.disposeIfNotDisposed()
        searchDisposable = routeSpotUseCase.getRouteResultLocationList()
            .subscribe({ expanded ->
                val rows = expanded.foldTouringRoadLocations()
                val (locations, sections) = rows.expandWithPreferredTourismRoads(savedRouteHolder.preferredTourismRoadIds)
                // A row whose spot is not chosen yet is stored without a coordinate (0, 0).
                val isChosen = { location: RouteResultLocation -> location.latMillSec != 0 || location.lonMillSec != 0 }
                if (locations.size < 2 || !isChosen(locations.last())) {
                    navigator?.showFailedRouteSearchMessage(R.string.route_search_error)
                    return@subscribe
                }
                val param = RouteSearchTop(
                    locations = SimpleRouteSearchParam(
                        origin = locations.first(),
                        goal = locations.last(),
                        viaList = locations.subList(1, locations.size - 1).filter(isChosen),
                    ),
                    date = date,
                    timeBasis = basis.get() ?: RouteTimeBasis.START,
                    myRoute = currentSavedRoute.get(),
                    isRegisteredMyRoute = savedRouteHolder.isRegistered,
                    isSavedRouteEdited = isSavedRouteEdited.get(),
                    isSectionRouteTypeSpecified = isSectionRouteTypeSpecified.get(),
                    preferredTourismRoadSections = sections,
                    touringRoadRows = rows.takeIf { sections.isNotEmpty() }.orEmpty().map { TouringRoadSearchRow(it.first, it.second) },
                )
                navigator?.showRouteSearchResult(param)
            }, { handleSearchError(this, null, it) })
    }

    /** The start becomes the current location again and the vias and the goal go. */
    private fun clearRouteSpots() {
        savedRouteHolder.clear()
        saveAndReload(listOf(RouteSpotStart() to null, RouteSpotGoal(null) to null))
    }

    /** 経路地点の行 */
    private val _routeSpotViewModels = MutableLiveData<List<RouteSpotViewModel>>(emptyList())
    val routeSpotViewModels: LiveData<List<RouteSpotViewModel>> = _routeSpotViewModels

    /** Each row's own section priority, by position; kept in step with the rows. */
    private val sectionPriorities = mutableListOf<RoutePriority?>()

    /** 選択中の保存経路 */
    val currentSavedRoute: ObservableField<MyRoute> = savedRouteHolder.currentSavedRoute

    val isSavedRouteEdited: ObservableBoolean = savedRouteHolder.isSavedRouteEdited

    /** 区間ごとの優先条件を指定したか */
    val isSectionRouteTypeSpecified = ObservableBoolean(designatedRouteSpotData?.isSectionRouteTypeSpecified ?: false)

    /** 時刻基準 */
    val basis = ObservableField(RouteTimeBasis.START)

    private var date = Date()

    val dateText = ObservableField(formatDate(date))

    /** True once a time other than now is set, so the traffic shown is a prediction. */
    val isPrediction = ObservableBoolean(false)

    val vehicleSettingSummary = ObservableField<RouteSettingUseCase.VehicleSettingSummary>()

    val vicsTime = ObservableField<Date>()

    val vicsTimeEnabled = ObservableBoolean(false)

    val scrollOffset = ObservableFloat(0f)

    val shouldShowTopBarShadow = ObservableBoolean(false)

    /** The top bar's shadow shows once the list is scrolled. */
    val scrollListener = View.OnScrollChangeListener { _, _, scrollY, _, _ ->
        scrollOffset.set(scrollY.toFloat())
        shouldShowTopBarShadow.set(scrollY > 0)
    }

    /** 表示するアピール経路 */
    var appealRoute: Appeal? = null
        private set

    val isAppeal = ObservableBoolean(false)

    /** The position of a via row just added, for the list to scroll to it. */
    private val _addedRouteSpotPosition = MutableSharedFlow<Int>(extraBufferCapacity = 1)
    val addedRouteSpotPosition: SharedFlow<Int> = _addedRouteSpotPosition

    private var isMapInitialized = false

    /** Set when the screen leaves: the camera's moves from then on are not the rider's and are not kept. */
    private var isLeavingMap = false

    private var routeSpotDisposable: Disposable? = null
    private var saveDisposable: Disposable? = null
    private var addressDisposable: Disposable? = null
    private var searchDisposable: Disposable? = null

    init {
        val designated = designatedRouteSpotData
        if (designated != null) {
            savedRouteHolder.update(
                designated.myRoute,
                designated.isRegisteredMyRoute,
                designated.isSavedRouteEdited,
                designated.sectionPriorityList?.any { it != null } ?: false,
            )
            designated.dateCondition?.resolvedAt(Date())?.let { onSettingDate(it.timeBasis, it.date) }
            val keptRoadIds = if (designated.appendToSavedSpots) savedRouteHolder.preferredTourismRoadIds else emptyList()
            savedRouteHolder.preferredTourismRoadIds = (keptRoadIds + designated.preferredTourismRoadIds).distinct()
            // The designated spots replace the stored ones (unless already added to them); the rows are read back once saved.
            if (designated.appendToSavedSpots) loadRouteSpots() else saveAndReload(designatedRows(designated))
        } else {
            loadRouteSpots()
        }
    }

    /**
     * The designated spots as rows, each with its touring road: the first is the start only when
     * the data says so, otherwise the route starts at the current location; the last is the goal,
     * the others are vias.
     */
    private fun designatedRows(data: DesignatedRouteSearchSpotData): List<Pair<RouteSearchSpotType, RoutePriority?>> {
        val spots = data.spotList.mapIndexed { index, spot ->
            spot to data.touringRoadList?.getOrNull(index)?.let { TouringRoadSpotInfo(it.touringRoadId, it.endCoord) }
        }
        val start = if (data.isFirstSpotStart && spots.isNotEmpty()) RouteSpotStart(spots.first().first, PeltaRiaType.NORMAL, spots.first().second) else RouteSpotStart()
        val rest = if (data.isFirstSpotStart) spots.drop(1) else spots
        val types = listOf(start) +
            rest.dropLast(1).mapIndexed { index, (spot, road) -> RouteSpotVia(index, spot, touringRoadInfo = road) } +
            RouteSpotGoal(rest.lastOrNull()?.first, touringRoadInfo = rest.lastOrNull()?.second)
        return types.mapIndexed { index, type -> type to data.sectionPriorityList?.getOrNull(index) }
    }

    private fun loadRouteSpots() {
        routeSpotDisposable.disposeIfNotDisposed()
        routeSpotDisposable = routeSpotUseCase.routeSpotList()
            .subscribe({ applyList(this, it) }, { handleSearchError(this, null, it) })
    }

    private fun currentTypes(): List<RouteSearchSpotType> = _routeSpotViewModels.value.orEmpty().map { it.type }

    private fun currentPairs(): List<Pair<RouteSearchSpotType, RoutePriority?>> =
        currentTypes().mapIndexed { index, type -> type to sectionPriorities.getOrNull(index) }

    /** Saves the rows as they stand, then reads them back. */
    private fun saveAndReload(list: List<Pair<RouteSearchSpotType, RoutePriority?>>) {
        saveDisposable.disposeIfNotDisposed()
        saveDisposable = routeSpotUseCase.save(list)
            .subscribe({ onDeferredComplete(this) }, { handleSearchError(this, null, it) })
    }

    fun updateDate() {
        dateText.set(formatDate(date))
    }

    fun onSettingDate(basis: RouteTimeBasis, date: Date) {
        this.basis.set(basis)
        this.date = date
        isPrediction.set(date.after(Date()))
        updateDate()
    }

    fun updateVehicleSetting() {
        vehicleSettingSummary.set(routeSettingUseCase.vehicleSettingSummary())
    }

    /** The planning line on the map follows the rows. */
    fun refreshPlanningLine() {
        loadRouteSpots()
    }

    fun updateAppealInApp() {
        appealRoute = initializeUseCase.getEnableAppealRoute()
        navigator?.updateAppeal()
    }

    fun showTouringNoteRouteCreateAlertIfNeeded() {
        if (designatedRouteSpotData?.showTouringNoteRouteCreateAlert != true) return
        if (!applicationInformationUseCase.isRouteCreateFromTouringNoteAlertVisible()) return
        navigator?.showRouteCreateFromTouringNoteAlert { applicationInformationUseCase.saveRouteCreateFromTouringNoteAlertVisible(!it) }
    }

    /** Moves a row while it is dragged; the order is saved when the list is saved. */
    fun moveSpot(from: Int, to: Int): Boolean {
        val rows = _routeSpotViewModels.value.orEmpty().toMutableList()
        if (from !in rows.indices || to !in rows.indices) return false
        Collections.swap(rows, from, to)
        if (from in sectionPriorities.indices && to in sectionPriorities.indices) {
            Collections.swap(sectionPriorities, from, to)
        }
        _routeSpotViewModels.value = rows
        savedRouteHolder.markEdited()
        return true
    }

    /** Start and goal change places; the vias keep their order between them. */
    fun swapAll() {
        val pairs = currentPairs().filterNot { it.first is RouteSpotInserter }
        if (pairs.size < 2) return
        savedRouteHolder.markEdited()
        saveAndReload(pairs.reversed())
    }

    fun onClickClearSavedRoute() {
        navigator?.showClearSavedRouteConfirmDialog {
            savedRouteHolder.clear()
        }
    }

    /**
     * The inserter row adds an empty via before the goal; its spot is then chosen as any via row's
     * is, by tapping it. The list scrolls to the new row once the rows are read back.
     */
    fun addViaSpot() {
        val pairs = currentPairs().filterNot { it.first is RouteSpotInserter }
        val position = pairs.indexOfLast { it.first is RouteSpotGoal }.takeIf { it > 0 } ?: return
        val viaIndex = pairs.take(position).count { it.first is RouteSpotVia }
        val rows = pairs.toMutableList().apply { add(position, RouteSpotVia(viaIndex) to null) }
        savedRouteHolder.markEdited()
        saveDisposable.disposeIfNotDisposed()
        saveDisposable = routeSpotUseCase.save(rows).subscribe({
            onDeferredComplete(this)
            _addedRouteSpotPosition.tryEmit(position)
        }, { handleSearchError(this, null, it) })
    }

    /** The row whose spot is to be chosen next is held until the search returns. */
    fun holdRouteSearchSpotType(type: RouteSearchSpotType) {
        routeSpotHolder.index = currentTypes().indexOf(type).takeIf { it >= 0 }
        routeSpotHolder.spot = type
    }

    /** Only via rows can be deleted. */
    fun deleteSpot(type: RouteSearchSpotType) {
        if (type !is RouteSpotVia) return
        saveDisposable.disposeIfNotDisposed()
        saveDisposable = routeSpotUseCase.removeVia(type.viaIndex)
            .subscribe({ onDeferredComplete(this) }, { handleSearchError(this, null, it) })
        savedRouteHolder.markEdited()
    }

    fun saveRouteSpotList() {
        val pairs = currentPairs()
        if (pairs.isEmpty()) return
        routeSpotUseCase.save(pairs).subscribe({ }, { })
    }

    fun restoreFromRouteSearchParam(param: RouteSearchTop) {
        onSettingDate(param.timeBasis, param.date)
        savedRouteHolder.update(param.myRoute, param.isRegisteredMyRoute, param.isSavedRouteEdited, savedRouteHolder.hasSectionPriority)
        val locations = listOf(param.origin) + param.viaList.orEmpty() + param.goal
        saveDisposable.disposeIfNotDisposed()
        saveDisposable = routeSpotUseCase.saveLocationList(locations)
            .subscribe({ onDeferredComplete(this) }, { handleSearchError(this, null, it) })
    }

    fun onCurrentSavedRouteUpdated(myRoute: MyRoute) {
        savedRouteHolder.update(myRoute, true, false, savedRouteHolder.hasSectionPriority)
    }

    override fun onChangeMapPosition(mapPosition: MapPosition) {
        zoomControllerViewModel.onPositionChanged(mapPosition, mapStateController.stateListener)
        if (isMapMode.get() && !isLeavingMap) {
            mapStateHolder.mapPosition = mapPosition
        }
    }

    fun saveMapPositionForReturn() {
        mapStateController.saveMapCondition()
        isLeavingMap = true
    }

    fun clearSavedMapPosition() {
        mapStateHolder.clear()
    }

    /** A long press on the map adds the point as a spot, named after its address. */
    override fun onLongPressMap(coord: Coord) {
        addressDisposable.disposeIfNotDisposed()
        addressDisposable = addressUseCase.getAddress(NTGeoLocation(coord.lat, coord.lon))
            .subscribe({ applyContentsResponse(coord, this, it) }, { handleSearchError(this, coord, it) })
    }

    override fun onUpdateTrafficTime(date: Date) {
        vicsTime.set(date)
    }

    fun initMapCondition() {
        isLeavingMap = false
        mapStateController.setStateEnabled(true)
        vicsTimeEnabled.set(mapStateController.isMarkerVisible())
        onMapResult(this, MapResult.MapResultSuccess<Unit, Throwable>(Unit))
    }

    fun restoreMapCondition() {
        mapStateController.setStateEnabled(true)
    }

    override fun onCleared() {
        super.onCleared()
        navigator = null
        routeSpotListener = null
        _routeSpotViewModels.value.orEmpty().forEach { it.onCleared() }
        routeSpotDisposable.disposeIfNotDisposed()
        saveDisposable.disposeIfNotDisposed()
        addressDisposable.disposeIfNotDisposed()
        searchDisposable.disposeIfNotDisposed()
    }

    private fun addSpot(spot: Spot) {
        saveDisposable.disposeIfNotDisposed()
        saveDisposable = routeSpotUseCase.addSpot(spot)
            .subscribe({
                onDeferredComplete(this)
                savedRouteHolder.markEdited()
            }, { handleSearchError(this, null, it) })
    }

    companion object {
        private const val DATE_FORMAT = "M/d HH:mm"

        private fun formatDate(date: Date): String = SimpleDateFormat(DATE_FORMAT, Locale.JAPAN).format(date)

        /** The route spot rows have been read: each gets its own row view model. */
        @JvmStatic
        fun onPeltaRiaCompleted(viewModel: RouteSearchTopViewModel, list: List<RouteSearchSpotType>) {
            viewModel._routeSpotViewModels.value.orEmpty().forEach { it.onCleared() }
            viewModel._routeSpotViewModels.value = list.map { RouteSpotViewModel(it, viewModel.routeSpotListener) }
        }

        /** The stored rows with their section priorities. */
        @JvmStatic
        fun applyList(viewModel: RouteSearchTopViewModel, list: List<*>) {
            @Suppress("UNCHECKED_CAST")
            val pairs = list.filterIsInstance<Pair<*, *>>() as List<Pair<RouteSearchSpotType, RoutePriority?>>
            viewModel.sectionPriorities.clear()
            viewModel.sectionPriorities.addAll(pairs.map { it.second })
            viewModel.isSectionRouteTypeSpecified.set(pairs.any { it.second != null })
            onPeltaRiaCompleted(viewModel, pairs.map { it.first })
            // A row shows its stored priority; a priority chosen on it is stored, where the search reads it.
            viewModel._routeSpotViewModels.value.orEmpty().forEachIndexed { index, row ->
                pairs[index].second?.let { row.routePriority.set(it) }
                row.routePriority.addOnPropertyChangedCallback(object : Observable.OnPropertyChangedCallback() {
                    override fun onPropertyChanged(sender: Observable?, propertyId: Int) {
                        val position = viewModel._routeSpotViewModels.value.orEmpty().indexOf(row)
                        if (position !in viewModel.sectionPriorities.indices) return
                        viewModel.sectionPriorities[position] = row.routePriority.get()
                        viewModel.saveAndReload(viewModel.currentPairs())
                    }
                })
            }
        }

        /** A save or removal has finished: the rows are read back. */
        @JvmStatic
        fun onDeferredComplete(viewModel: RouteSearchTopViewModel) {
            viewModel.loadRouteSpots()
        }

        /**
         * The map has answered (it is set up for the screen, [initMapCondition]): in map mode, the first answer
         * restores the saved camera or fits the spots, as [decideMapModeStartAction] decides.
         */
        @JvmStatic
        fun onMapResult(viewModel: RouteSearchTopViewModel, result: MapResult<*, *>) {
            if (result !is MapResult.MapResultSuccess) return
            val action = decideMapModeStartAction(
                isAlreadyInitialized = viewModel.isMapInitialized,
                isMapMode = viewModel.isMapMode.get(),
                hasSavedMapPosition = viewModel.mapStateHolder.mapPosition != null,
            )
            viewModel.isMapInitialized = true
            when (action) {
                MapModeStartAction.RESTORE_CAMERA -> viewModel.mapStateHolder.mapPosition?.location?.let {
                    viewModel.mapStateController.setCenterLocation(it, false)
                }
                MapModeStartAction.FIT_TO_SPOTS -> viewModel.currentTypes()
                    .mapNotNull { it.spot?.coord }
                    .firstOrNull()
                    ?.let { viewModel.mapStateController.setCenterLocation(it, false) }
                MapModeStartAction.NONE -> Unit
            }
        }

        /** The long-pressed point is added under the name of its first address. */
        @JvmStatic
        fun applyContentsResponse(coord: Coord, viewModel: RouteSearchTopViewModel, response: ContentsResponse<*>) {
            val name = (response.items.firstOrNull() as? AddressItem)?.name ?: RouteSpotName.Unknown.name
            viewModel.addSpot(Spot(name = name, addressName = name, coord = coord))
            viewModel.navigator?.showSpotAddedSnackbar { viewModel.loadRouteSpots() }
        }

        /**
         * A failed address lookup still adds the long-pressed point, unnamed; any other failure
         * shows the route search error.
         */
        @JvmStatic
        fun handleSearchError(viewModel: RouteSearchTopViewModel, coord: Coord?, throwable: Throwable) {
            if (coord != null) {
                viewModel.addSpot(Spot(name = RouteSpotName.Unknown.name, coord = coord))
            } else {
                viewModel.navigator?.showFailedRouteSearchMessage(R.string.route_search_error)
            }
        }

        @JvmStatic
        fun onAddressPicked(address: Address): String = address.name
    }
}
