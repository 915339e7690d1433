/*
 * Drives the destination search top screen. It builds the list shown by FenmeTiaTopAdapter, turns
 * each tap on that list into a navigator call or a route change, and handles free-word,
 * location-code and latitude/longitude searches. searchStatus is the shared state: clicks,
 * searches and sync results from mapStateController.eventStore all set it, and the item list reads
 * it to decide whether an empty history shows as failed. Two subscriptions made in init, on
 * eventStore and on debugRepoStore, feed sync results and via-spot results back in, and onCleared
 * disposes them with the others after dropping the navigator. Home-area taps rewrite the route
 * spot held by routeSpotHolder, set a group drive goal or start a route search, depending on which
 * holder or map mode is active.
 */
package com.sysazo.local.bike.presentation.fenmetia.top

import app.analytics.AnalyticsLogger
import androidx.databinding.ObservableBoolean
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import io.reactivex.disposables.Disposable
import com.sysazo.local.bike.R
import com.sysazo.local.bike.data.Coord
import com.sysazo.local.bike.data.SearchStatus
import com.sysazo.local.bike.data.Spot
import com.sysazo.local.bike.data.category.CategoryTopType
import com.sysazo.local.bike.data.my.MyArea
import com.sysazo.local.bike.data.my.SpotHistory
import com.sysazo.local.bike.data.route.RouteSpotName
import com.sysazo.local.bike.infra.database.route.data.PeltaRiaType
import com.sysazo.local.bike.infra.net.url.member.MemberPageInductionType
import com.sysazo.local.bike.presentation.fenmetia.top.adapter.FenmeTiaTopAdapter
import com.sysazo.local.bike.presentation.groupdrive.edit.GroupDriveGoalSettingHolder
import com.sysazo.local.bike.presentation.myarea.data.MyAreaType
import com.sysazo.local.bike.presentation.routesearch.result.GoHere
import com.sysazo.local.bike.presentation.routesearch.result.RouteResultLocation
import com.sysazo.local.bike.presentation.routesearch.top.RouteSpotHolder
import com.sysazo.local.bike.usecase.ApplicationSettingUseCase
import com.sysazo.local.bike.usecase.FenmeTiaUseCase
import com.sysazo.local.bike.usecase.MemberUseCase
import com.sysazo.local.bike.usecase.MyDataUseCase
import com.sysazo.local.bike.usecase.RouteSpotUseCase
import io.reactivex.internal.functions.Functions
import androidx.databinding.ObservableField
import kotlinx.coroutines.launch
import app.map.control.MapResult
import app.map.control.MapController as MapStateController
import app.util8.disposeIfNotDisposed
import app.car.util.toNTRouteSpot
import app.util8.toTokyoDatum
import io.reactivex.rxkotlin.subscribeBy

/**
 * navigator is a var so onCleared can drop it; every navigation call goes through navigator?, so
 * calls made after clearing do nothing.
 */
class FenmeTiaTopViewModel(
    private var navigator: FenmeTiaTopNavigator?,
    val routeSpotHolder: RouteSpotHolder,
    val groupDriveGoalSpotHolder: GroupDriveGoalSettingHolder,
    val routeSpotUseCase: RouteSpotUseCase,
    val myDataUseCase: MyDataUseCase,
    val memberUseCase: MemberUseCase,
    private val fenmeTiaUseCase: FenmeTiaUseCase,
    private val applicationSettingUseCase: ApplicationSettingUseCase,
    val mapStateController: MapStateController,
) : ViewModel() {

    /**
     * Subscription of the latest routeSpotUseCase.update call; it is disposed before each new
     * update, so at most one is kept.
     */
    private var disposable: Disposable? = null
    /**
     * Subscription to mapStateController.eventStore made in init; it reports the outcome of a data
     * sync started from the loading button.
     */
    private var syncCompleteDisposable: Disposable? = null
    /**
     * Subscription to debugRepoStore made in init; it receives the outcome of adding a via spot
     * during guidance.
     */
    private var addViaRouteSearchDisposable: Disposable? = null
    /**
     * Listener on appUrlsStore, set when the user chooses to end the current guidance and route to
     * the home area; replaced on each such choice and disposed in onCleared.
     */
    var endedNavigationDisposable: Disposable? = null

    /**
     * Loading while a request runs, Failed after an error, Success otherwise. It is also read when
     * the list is built, so an empty history shows in its failed form only while this is Failed.
     */
    val searchStatus = ObservableField(SearchStatus.Success)
    /**
     * Set to true when a via spot is added, and back to false on any result from debugRepoStore.
     */
    val isRouteSearching: ObservableBoolean = ObservableBoolean(false)

    /**
     * Assigned in init; its click callback closes over this view model.
     */
    val adapter: FenmeTiaTopAdapter

    /**
     * Entries of the search-type grid. resId is the icon drawable and textId the label string.
     * categoryCode is set only for the four entries that open a category result directly;
     * showCategoryResult does nothing for an entry whose code is null.
     */
    enum class FenmeTiaPeltaRiaType(
        val resId: Int,
        val textId: Int,
        val categoryCode: String? = null
    ) {
        HOME(
            R.drawable.vector_house,
            R.string.free_word_spot_search_type_home
        ),
        OFFICE(
            R.drawable.vector_corporate,
            R.string.free_word_spot_search_type_office
        ),
        MY_SPOT(
            R.drawable.vector_star_empty,
            R.string.free_word_spot_search_type_my_spot
        ),
        ADDRESS(
            R.drawable.vector_address,
            R.string.free_word_spot_search_type_address
        ),
        CATEGORY(
            R.drawable.vector_category,
            R.string.free_word_spot_search_type_category
        ),
        TEL(
            R.drawable.vector_dialpad,
            R.string.free_word_spot_search_type_tel
        ),
        MAP(
            R.drawable.vector_map_search,
            R.string.free_word_spot_search_type_map
        ),
        CURRENT_POSITION(
            R.drawable.vector_current_location,
            R.string.free_word_spot_search_type_current_position
        ),
        PARKING(
            R.drawable.vector_parking,
            R.string.free_word_spot_search_type_parking,
            CategoryTopType.PARKING.categoryCode
        ),
        GAS(
            R.drawable.vector_gas_stand,
            R.string.free_word_spot_search_type_gas,
            CategoryTopType.GAS.categoryCode
        ),
        CONVENIENCE_STORE(
            R.drawable.vector_convenience_store,
            R.string.free_word_spot_search_type_convenience_store,
            CategoryTopType.CONVENIENCE.categoryCode
        ),
        ROAD_STATION(
            R.drawable.vector_road_side_station,
            R.string.free_word_spot_search_type_road_station,
            CategoryTopType.ROAD_STATION.categoryCode
        ),
    }

    init {
        // Only MapResultSuccess is handled; other results from eventStore are ignored. A success
        // whose data equals true marks Success and reloads history; any other data, false or null,
        // marks Failed without reloading.
        syncCompleteDisposable =
            mapStateController.eventStore
                .subscribe(
                    { result ->
                        if (result is MapResult.MapResultSuccess) {
                            if (result.data == true) {
                                searchStatus.set(SearchStatus.Success)
                                // Status is set to Success before updateHistory, so the rebuilt
                                // list shows the failed empty-history form only if the reload
                                // itself fails.
                                updateHistory()
                            } else {
                                searchStatus.set(SearchStatus.Failed)
                            }
                        }
                    },
                    Functions.ON_ERROR_MISSING,
                    Functions.EMPTY_ACTION
                )
        // The adapter also receives the search-type list computed now. It is chosen once from
        // routeSpotHolder.isSettingSpot and does not follow later changes to the holder.
        adapter = FenmeTiaTopAdapter(object : FenmeTiaTopAdapter.FenmeTiaTopItemClickCallback {
            override fun onClickTouringRoad() {
                navigator?.showTouringRoadTop()
                AnalyticsLogger.logSelectContent("目的地検索TOPv7", "ツーリングロード")
            }

            override fun onClickPeltaRia(searchType: FenmeTiaPeltaRiaType) {
                // Analytics item label. ADDRESS, TEL, MAP and CURRENT_POSITION overwrite it; every
                // other type logs this default value.
                var pbc = "ジャンルから探す"
                when (searchType) {
                    // HOME and OFFICE both go through onClickMyArea, which reads the home area.
                    FenmeTiaPeltaRiaType.HOME -> {
                        onClickMyArea()
                    }
                    FenmeTiaPeltaRiaType.OFFICE -> {
                        onClickMyArea()
                    }
                    FenmeTiaPeltaRiaType.MY_SPOT -> {
                        showMyFolderWithCheck()
                    }
                    FenmeTiaPeltaRiaType.CATEGORY -> {
                        // With the map scrolled, the category search centres on the map centre and
                        // passes false. Otherwise it uses the selected spot's location and passes
                        // true, or shows the no-current-location snack when there is none.
                        when (mapStateController.getScrollState().get()) {
                            true -> {
                                val loc = mapStateController.getMapCenterLocation()
                                navigator?.showCategorySearchTop(
                                    Coord(
                                        loc.latitudeMillSec,
                                        loc.longitudeMillSec
                                    ), false
                                )
                            }
                            false -> {
                                mapStateController.getSelectedSpotInfo()?.source?.location?.let { loc ->
                                    navigator?.showCategorySearchTop(
                                        Coord(
                                            loc.latitudeMillSec,
                                            loc.longitudeMillSec
                                        ), true
                                    )
                                } ?: navigator?.snackNoCurrentLocation()
                            }
                        }
                    }
                    FenmeTiaPeltaRiaType.ADDRESS -> {
                        navigator?.showAddressSearchTop()
                        pbc = "住所から探す"
                    }
                    FenmeTiaPeltaRiaType.TEL -> {
                        navigator?.showTelSearchTop()
                        pbc = "電話番号から探す"
                    }
                    FenmeTiaPeltaRiaType.MAP -> {
                        navigator?.showSearchFromMap()
                        pbc = "地図から探す"
                    }
                    FenmeTiaPeltaRiaType.CURRENT_POSITION -> {
                        // Replaces the route spot being edited with a current-position entry using
                        // the default Coord.
                        showRouteSearchTopWithSetRouteSpot(PeltaRiaType.CURRENT)
                        pbc = "現在地を設定"
                    }
                    // These four carry a categoryCode, so showCategoryResult opens the matching
                    // result list directly.
                    FenmeTiaPeltaRiaType.PARKING,
                    FenmeTiaPeltaRiaType.GAS,
                    FenmeTiaPeltaRiaType.CONVENIENCE_STORE,
                    FenmeTiaPeltaRiaType.ROAD_STATION,
                    -> showCategoryResult(searchType)
                }
                // Logged after the branch, so the label reflects any overwrite above.
                AnalyticsLogger.logSelectContent("目的地検索TOPv7", pbc)
            }

            override fun onClickSpotHistory(spotHistory: SpotHistory) {
                navigator?.showSpotDetail(spotHistory.toSpot())
                AnalyticsLogger.logSelectContent("目的地検索TOPv7", "履歴選択")
            }

            override fun onClickSpotHistoryDelete(spotHistory: SpotHistory, position: Int) {
                // The delete runs only after the user confirms the dialog; status stays Loading
                // until the server call returns.
                navigator?.showDeleteHistoryConfirmDialog {
                    searchStatus.set(SearchStatus.Loading)
                    viewModelScope.launch {
                        val result = myDataUseCase.deleteSpotHistoryToServer(listOf(spotHistory))
                        // Status goes back to Success before updateSpotHistory, so the adapter is
                        // told the status is not failed when it updates the row at position.
                        if (result.isSuccess) {
                            searchStatus.set(SearchStatus.Success)
                            updateSpotHistory(position)
                            navigator?.snack(R.string.free_word_spot_search_spot_history_delete_success)
                        }
                        // isSuccess and isFailure are exclusive, so exactly one of these blocks
                        // runs.
                        if (result.isFailure) {
                            searchStatus.set(SearchStatus.Failed)
                            navigator?.snack(R.string.free_sord_spot_search_spot_history_delete_error)
                        }
                    }
                }
            }

            override fun onClickLoadingButton() {
                // The sync result does not come back here. It arrives through the eventStore
                // subscription in init, which ends the Loading state.
                searchStatus.set(SearchStatus.Loading)
                navigator?.syncMyData()
            }

            override fun onClickSpotHistoryInduction() {
                navigator?.showMemberPage(MemberPageInductionType.SPOT_HISTORY)
            }
        }, createPeltaRiaTypeList())
        // Started after the adapter exists, since its results reach the navigator and
        // isRouteSearching.
        addViaRouteSearchDisposable = startAddViaSubscribe()
    }

    /**
     * Turns history into adapter rows. Null or empty input gives a single NoHistory row, flagged
     * when searchStatus is Failed at this moment. Otherwise there is one History row per entry, in
     * input order.
     */
    private fun convertSpotHistoryToItemList(spotHistoryList: List<SpotHistory>?): List<FenmeTiaTopAdapter.FenmeTiaTopItem> {
        val itemList = mutableListOf<FenmeTiaTopAdapter.FenmeTiaTopItem>()
        if (spotHistoryList.isNullOrEmpty()) {
            itemList.add(FenmeTiaTopAdapter.FenmeTiaTopItem.NoHistory(searchStatus.get() == SearchStatus.Failed))
        } else {
            spotHistoryList.forEach {
                itemList.add(FenmeTiaTopAdapter.FenmeTiaTopItem.History(it))
            }
        }
        return itemList
    }

    /**
     * Members get a history header followed by the converted history. Non-members whose settings
     * record a searched spot get HistoryInductionSection only; other non-members get the header
     * and an unflagged NoHistory. For a non-member, spotHistoryList is not used: one who never
     * searched sees PeltaRia, TouringRoad, header, NoHistory(false).
     */
    private fun createItemList(spotHistoryList: List<SpotHistory>?): List<FenmeTiaTopAdapter.FenmeTiaTopItem> {
        val itemList = mutableListOf<FenmeTiaTopAdapter.FenmeTiaTopItem>()
        // PeltaRia and TouringRoad always come first, whatever the membership state.
        itemList.add(FenmeTiaTopAdapter.FenmeTiaTopItem.PeltaRia())
        itemList.add(FenmeTiaTopAdapter.FenmeTiaTopItem.TouringRoad)
        if (memberUseCase.isMember) {
            itemList.add(
                FenmeTiaTopAdapter.FenmeTiaTopItem.TextSection(
                    R.string.free_sord_spot_search_spot_history_title
                )
            )
            val history = convertSpotHistoryToItemList(spotHistoryList)
            itemList.addAll(history)
        } else {
            if (memberUseCase.isMember || applicationSettingUseCase.isSearchedSpot()) {
                itemList.add(FenmeTiaTopAdapter.FenmeTiaTopItem.HistoryInductionSection)
            } else {
                itemList.add(
                    FenmeTiaTopAdapter.FenmeTiaTopItem.TextSection(
                        R.string.free_sord_spot_search_spot_history_title
                    )
                )
                itemList.add(FenmeTiaTopAdapter.FenmeTiaTopItem.NoHistory(false))
            }
        }
        return itemList
    }

    /**
     * Chosen by whether a route spot is being set. That case adds MAP and CURRENT_POSITION, giving
     * ten entries against eight.
     */
    private fun createPeltaRiaTypeList() =
        if (routeSpotHolder.isSettingSpot()) {
            listOf(
                FenmeTiaPeltaRiaType.HOME,
                FenmeTiaPeltaRiaType.MY_SPOT,
                FenmeTiaPeltaRiaType.ADDRESS,
                FenmeTiaPeltaRiaType.CATEGORY,
                FenmeTiaPeltaRiaType.MAP,
                FenmeTiaPeltaRiaType.CURRENT_POSITION,
                FenmeTiaPeltaRiaType.PARKING,
                FenmeTiaPeltaRiaType.GAS,
                FenmeTiaPeltaRiaType.CONVENIENCE_STORE,
                FenmeTiaPeltaRiaType.ROAD_STATION,
            )
        } else {
            listOf(
                FenmeTiaPeltaRiaType.HOME,
                FenmeTiaPeltaRiaType.MY_SPOT,
                FenmeTiaPeltaRiaType.ADDRESS,
                FenmeTiaPeltaRiaType.CATEGORY,
                FenmeTiaPeltaRiaType.PARKING,
                FenmeTiaPeltaRiaType.GAS,
                FenmeTiaPeltaRiaType.CONVENIENCE_STORE,
                FenmeTiaPeltaRiaType.ROAD_STATION,
            )
        }

    /**
     * Non-members are sent to the member page instead. Members fetch the home area in a coroutine
     * and go on to one of four targets, checked in order: route spot setting, group drive goal
     * setting, traffic mode on the map, or a direct route search.
     */
    private fun onClickMyArea() {
        if (memberUseCase.isMember.not()) {
            navigator?.showMemberPage(MemberPageInductionType.MYHOME)
            return
        }

        viewModelScope.launch {
            // A failed fetch is treated like a missing home. getOrNull turns it into null, which
            // opens the home area editor.
            val homeOrOffice: MyArea? = myDataUseCase.getMyHome().getOrNull()
            val peltaRiaType: PeltaRiaType
            val spotName: String
            val lat: Int
            val lon: Int
            if (homeOrOffice == null) {
                navigator?.showMyArea(MyAreaType.HOME)
                return@launch
            } else {
                peltaRiaType = PeltaRiaType.HOME
                spotName = RouteSpotName.MyHome.name
                // A home area without a latitude or longitude ends the coroutine silently, with no
                // message.
                lat = homeOrOffice.areaLat ?: return@launch
                lon = homeOrOffice.areaLon ?: return@launch
            }

            // Route spot setting is checked first, so if both holders are active only the route
            // spot is changed.
            if (routeSpotHolder.isSettingSpot()) {
                showRouteSearchTopWithSetRouteSpot(peltaRiaType, Coord(lat, lon))
            } else if (groupDriveGoalSpotHolder.isGroupDriveSpotSetting) {
                // The group drive goal is named with peltaRiaType.typeName, while the other
                // branches use RouteSpotName.MyHome.name.
                groupDriveGoalSpotHolder.spot =
                    Spot(
                        name = peltaRiaType.typeName,
                        coord = Coord(lat, lon)
                    )
                // Navigation comes after the goal spot is stored, so the edit screen can read it.
                navigator?.showGroupDriveEdit()
            } else if (mapStateController.isTrafficEnabled()) {
                val spot = Spot(
                    name = spotName,
                    coord = Coord(lat, lon)
                )
                // In traffic mode the user picks between ending the current guidance and routing
                // to the spot, or adding it as a via spot.
                navigator?.showSelectSpotType(spot, {
                    // 現在のルート案内終了後、スポットを目的地に経路検索
                    endedNavigationDisposable.disposeIfNotDisposed()
                    // The previous listener was disposed just above, so only one reacts. It is set
                    // up before stopNavigation, so a result emitted after the stop is already
                    // observed. Success starts a route search from the selected spot to the home
                    // area; an error shows the failure snack.
                    endedNavigationDisposable = mapStateController.appUrlsStore.subscribeBy(onNext = { result ->
                        when (result) {
                            is MapResult.MapResultSuccess -> {
                                showRouteResult(
                                    RouteResultLocation(
                                        spotName,
                                        lat,
                                        lon,
                                        null,
                                        null,
                                        null,
                                        peltaRiaType
                                    )
                                )
                            }
                            is MapResult.MapResultError -> {
                                navigator?.snack(R.string.route_search_failure)
                            }
                        }
                    })
                    mapStateController.stopNavigation()
                }, {
                    // ルート案内中に経由地として追加する
                    mapStateController.run {
                        memberUseCase.isPlusMember
                        val ntSpot = spot.toNTRouteSpot()
                        // A spot rejected by isSpotOnReroute shows a toast and returns from this
                        // lambda only, leaving isRouteSearching untouched.
                        if (!isSpotOnReroute(ntSpot)) {
                            navigator?.showToast(R.string.route_search_add_same_spot)
                            return@showSelectSpotType
                        }
                        // The flag is cleared by startAddViaSubscribe when debugRepoStore reports
                        // the result of addViaSpot.
                        isRouteSearching.set(true)
                        addViaSpot(ntSpot)
                        // The via spot is also stored through routeSpotUseCase; that call is not
                        // awaited.
                        routeSpotUseCase
                            .insertVia(spot)
                            .subscribe(
                                {
                                },
                                {
                                    // 失敗しても無視
                                })
                    }
                })
            } else {
                // Outside any setting mode and without traffic mode, a route search from the
                // selected spot starts at once.
                showRouteResult(
                    RouteResultLocation(
                        spotName,
                        lat,
                        lon,
                        null,
                        null,
                        null,
                        peltaRiaType
                    )
                )
            }
        }
    }

    /**
     * Parses text as two decimal numbers. The word is split on commas, spaces and full-width
     * spaces, and only pieces containing a dot survive, so integers are dropped. Example: "35.68,
     * 139.76" splits into "35.68", "" and "139.76" and yields (35.68, 139.76). "35, 139.7" keeps
     * only "139.7", so the second value is missing and the result is null. A surviving piece that
     * is not a number also gives null.
     */
    private fun extractLatLon(word: String): Pair<Double, Double>? {
        val splitWord = word.split(",", " ", "　").filter {
            !it.isBlank() && it.contains(".")
        }
        val lat = splitWord.getOrNull(0)?.toDoubleOrNull()
        val lon = splitWord.getOrNull(1)?.toDoubleOrNull()
        return if (lat == null || lon == null) {
            null
        } else {
            Pair(lat, lon)
        }
    }

    /**
     * Accepts latitude 20.0 to 46.0 and longitude 122.0 to 154.0, both ends included. Anything
     * outside marks Failed and shows the not-found snack without navigating.
     */
    private fun searchCoord(word: String, latLon: Pair<Double, Double>) {
        val latRange = 20.0..46.0
        val lonRange = 122.0..154.0
        var invalid = false
        if (latLon.first !in latRange || latLon.second !in lonRange) invalid = true
        if (invalid) {
            searchStatus.set(SearchStatus.Failed)
            navigator?.snack(R.string.free_word_lat_lon_search_not_found)
        } else {
            // 度をミリ秒に換算
            val milliSecPerDegree = 3600000.0
            // Degrees become milliseconds of arc by multiplying by 3,600,000 and truncating: 35.5
            // gives 127,800,000 and 139.75 gives 503,100,000. The largest accepted longitude,
            // 154.0, gives 554,400,000, which fits in an Int. The result then passes through
            // toTokyoDatum.
            val coordTkyo = Coord(
                (latLon.first * milliSecPerDegree).toInt(),
                (latLon.second * milliSecPerDegree).toInt()
            ).toTokyoDatum()
            searchStatus.set(SearchStatus.Success)
            // The spot is named with the raw search word.
            navigator?.showSpotDetail(
                Spot(
                    name = word,
                    coord = coordTkyo
                )
            )
        }
    }

    /**
     * Needs a categoryCode. The centre is the map centre with showAddress false when the map is
     * scrolled, else the selected spot's location with showAddress true.
     */
    private fun showCategoryResult(searchType: FenmeTiaPeltaRiaType) {
        searchType.categoryCode?.let { categoryCode ->
            val showAddress: Boolean
            val coord = when (mapStateController.getScrollState().get()) {
                true -> {
                    showAddress = false
                    val loc = mapStateController.getMapCenterLocation()
                    Coord(loc.latitudeMillSec, loc.longitudeMillSec)
                }
                false -> {
                    showAddress = true
                    val loc =
                        mapStateController.getSelectedSpotInfo()?.source?.location ?: run {
                            navigator?.snackNoCurrentLocation()
                            // Returns from showCategoryResult entirely, so no result screen opens
                            // without a location.
                            return
                        }
                    Coord(loc.latitudeMillSec, loc.longitudeMillSec)
                }
            }
            navigator?.showCategoryResult(categoryCode, searchType.textId, coord, showAddress)
        }
    }

    /**
     * Folder access requires membership; non-members go to the member page instead.
     */
    private fun showMyFolderWithCheck() {
        if (memberUseCase.isMember) {
            navigator?.showMyFolder()
        } else {
            navigator?.showMemberPage(MemberPageInductionType.LANRAZO)
        }
    }

    /**
     * The origin is always the selected spot info from the map controller. Without it the route
     * search is abandoned with the my-location snack.
     */
    fun showRouteResult(goal: RouteResultLocation) {
        val currentLocation = mapStateController.getSelectedSpotInfo() ?: run {
            navigator?.snack(R.string.route_search_failure_cause_my_location)
            return
        }

        navigator?.showRouteResult(
            GoHere(
                origin = RouteResultLocation(
                    RouteSpotName.Current.name,
                    currentLocation.source.location.latitudeMillSec,
                    currentLocation.source.location.longitudeMillSec,
                    null,
                    null,
                    null,
                    PeltaRiaType.CURRENT,
                ),
                goal = goal
            )
        )
    }

    /**
     * Writes a search type and spot into the route spot being edited and returns to the route
     * search top. If the holder has no index or spot, the call returns without navigating.
     */
    fun showRouteSearchTopWithSetRouteSpot(
        type: PeltaRiaType,
        coord: Coord = Coord()
    ) {
        val index = routeSpotHolder.index ?: return
        val spot = routeSpotHolder.spot ?: return
        // The holder's spot object is changed in place before being passed to update, so the
        // holder shows the new values before the update completes.
        spot.searchType = type
        spot.spot = Spot(
            name = type.typeName,
            coord = coord
        )
        // Drops any earlier update subscription, so only the latest one is observed.
        disposable.disposeIfNotDisposed()
        disposable = routeSpotUseCase.update(index, spot).subscribe(
            {
            },
            {
            }
        )
        // Navigation happens at once; it does not wait for the update to finish.
        navigator?.showRouteSearchTop()
    }


    /**
     * Every result from debugRepoStore first clears isRouteSearching. Success returns to the first
     * screen. An error with code 2000 shows the via_spot_limit_over toast, and any other error
     * shows the route search error snack.
     */
    private fun startAddViaSubscribe(): Disposable {
        return mapStateController.debugRepoStore
            .subscribe(
                { result ->
                    isRouteSearching.set(false)
                    when (result) {
                        is MapResult.MapResultSuccess -> {
                            navigator?.backToFirst()
                        }
                        is MapResult.MapResultError -> {
                            if (result.error?.error == 2000) {
                                navigator?.showToast(R.string.via_spot_limit_over)
                            } else {
                                navigator?.snack(R.string.route_search_error)
                            }
                        }
                    }
                },
                Functions.ON_ERROR_MISSING,
                Functions.EMPTY_ACTION
            )
    }

    /**
     * The navigator is dropped before disposing, so nothing that fires during teardown can
     * navigate. All four subscriptions are then disposed; coroutines in viewModelScope are
     * cancelled by the ViewModel itself.
     */
    public override fun onCleared() {
        super.onCleared()
        navigator = null
        disposable.disposeIfNotDisposed()
        syncCompleteDisposable.disposeIfNotDisposed()
        addViaRouteSearchDisposable.disposeIfNotDisposed()
        endedNavigationDisposable.disposeIfNotDisposed()
    }

    /**
     * location codeだった場合は緯度経度変換して取得する
     * 変換なしの場合はそのまま取得
     */
    fun searchFenmeTiaSpotIfNeedConvertPlusCode(word: String) {
        // Tries three readings in order: an open location code, then a latitude/longitude pair,
        // then a free-word search. Each path leaves searchStatus at Success or Failed. Only the
        // free-word path uses the selected spot's location as its centre, and that location may be
        // null.
        viewModelScope.launch {
            searchStatus.set(SearchStatus.Loading)
            val coord = fenmeTiaUseCase.getCoordFromOpenLocationCode(word)
            if (coord == null) {
                val currentLocation = mapStateController.getSelectedSpotInfo()
                val centerCoordinate = currentLocation?.source?.location?.let {
                    Coord(it.latitudeMillSec, it.longitudeMillSec)
                }
                val latLng = extractLatLon(word)
                if (latLng != null) {
                    searchCoord(word, latLng)
                } else {
                    searchStatus.set(SearchStatus.Success)
                    navigator?.showFenmeTiaSearchResult(word, centerCoordinate)
                }
            } else {
                searchStatus.set(SearchStatus.Success)
                navigator?.showSpotDetail(
                    Spot(
                        name = word,
                        coord = coord
                    )
                )
            }
        }
    }

    /**
     * Uses a different content type from the click logging in the adapter callback.
     */
    fun sendFirebaseAnalytics(itemId: String) {
        AnalyticsLogger.logSelectContent(
            contentType = "フリーワード検索TOP", itemId = itemId
        )
    }

    /**
     * Reloads history in a coroutine. A failure marks Failed first, so the rebuilt list shows the
     * failed empty-history row. The list is rebuilt either way, and a success leaves searchStatus
     * as it was.
     */
    fun updateHistory() {
        viewModelScope.launch {
            val result = myDataUseCase.getHistoryList()
            if (result.isFailure) {
                searchStatus.set(SearchStatus.Failed)
            }
            adapter.setFenmeTiaTopItemList(
                createItemList(result.getOrNull())
            )
        }
    }

    /**
     * Tells the adapter to update the row at position, passing whether searchStatus is currently
     * Failed.
     */
    fun updateSpotHistory(position: Int) {
        adapter.updateSpotHistory(position, searchStatus.get() == SearchStatus.Failed)
    }
}
