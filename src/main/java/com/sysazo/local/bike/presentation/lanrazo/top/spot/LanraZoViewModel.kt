/*
 * Backs a screen that lists saved spots and folders and starts route actions from them.
 * setUpAdapter reads spots and folders from MyDataUseCase, flattens them into view item models and
 * posts them to lanraZoTopItemList; ex data is read only for plus members who have enabled it.
 * Clicks arrive through LanraZoTopItemListener and are forwarded to the nullable navigator, so
 * they do nothing once onCleared has set it to null. init subscribes to two map controller
 * streams: sync results reload the list, and via-add results clear isSearching and then navigate
 * or report an error. onCleared disposes all four Rx subscriptions the class holds.
 */
package com.sysazo.local.bike.presentation.lanrazo.top.spot

import androidx.databinding.ObservableBoolean
import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import io.reactivex.disposables.Disposable
import com.sysazo.local.bike.R
import com.sysazo.local.bike.data.SearchErrorType
import com.sysazo.local.bike.data.SearchStatus
import com.sysazo.local.bike.data.Spot
import com.sysazo.local.bike.data.my.MyFolder
import com.sysazo.local.bike.data.my.LanraZo
import com.sysazo.local.bike.data.myfolder.MyFolderType
import com.sysazo.local.bike.data.route.RouteSpotName
import com.sysazo.local.bike.infra.database.route.data.PeltaRiaType
import com.sysazo.local.bike.infra.net.url.member.MemberPageInductionType
import com.sysazo.local.bike.presentation.groupdrive.edit.GroupDriveGoalSettingHolder
import com.sysazo.local.bike.presentation.lanrazo.top.MyFolderNavigator
import com.sysazo.local.bike.presentation.lanrazo.top.spot.model.LanraZoViewItemModel
import com.sysazo.local.bike.presentation.routesearch.result.RouteResultLocation
import com.sysazo.local.bike.presentation.routesearch.top.RouteSpotHolder
import com.sysazo.local.bike.presentation.widget.loadinglayout.LoadingRetryCallback
import com.sysazo.local.bike.usecase.MemberUseCase
import com.sysazo.local.bike.usecase.MyDataUseCase
import com.sysazo.local.bike.usecase.RouteSpotUseCase
import kotlinx.coroutines.launch
import app.map.control.MapController
import app.map.control.MapResult
import app.map.control.RouteSearchError
import androidx.databinding.ObservableField
import com.sysazo.components.routesearch.route.NTRouteSpot
import app.util8.disposeIfNotDisposed
import app.car.util.toNTRouteSpot
import io.reactivex.rxkotlin.subscribeBy

/**
 * navigator is a var only so that onCleared can drop it; every navigator call uses ?. and becomes
 * a no-op afterwards.
 */
class LanraZoViewModel(
    private val routeSpotHolder: RouteSpotHolder,
    private val groupDriveGoalSpotHolder: GroupDriveGoalSettingHolder,
    private val routeSpotUseCase: RouteSpotUseCase,
    private val memberUseCase: MemberUseCase,
    private val useCase: MyDataUseCase,
    private val mapStateController: MapController,
    private var navigator: MyFolderNavigator?
) : ViewModel(), LanraZoTopItemListener, LoadingRetryCallback {
    /**
     * Holds goSpot's one-shot observer of navigationEndResult; it is replaced on each goSpot call
     * that has traffic enabled.
     */
    private var endedNavigationDisposable: Disposable? = null
    /**
     * Holds the latest route spot update; settingRouteSpot disposes it before starting another, so
     * only the newest update stays subscribed.
     */
    private var routeSpotUseCaseDisposable: Disposable? = null
    /**
     * Set by addVia just before the map controller is asked to add the via point.
     */
    var viaSpot: Spot? = null
    /**
     * Starts as an empty list, but setUpAdapter posts null when every source is empty, so
     * observers must accept null.
     */
    private val _lanraZoTopItemList = MutableLiveData<List<LanraZoViewItemModel>>(listOf())
    val lanraZoTopItemList: LiveData<List<LanraZoViewItemModel>> = _lanraZoTopItemList
    /**
     * Both lists are cached from the last setUpAdapter run; exLanraZoList stays empty unless the
     * user is a plus member with ex data enabled.
     */
    private var lanraZoList = listOf<LanraZo>()
    private var exLanraZoList = listOf<LanraZo>()
    /**
     * Expansion state of the NORMAL and EX undefined-folder headers; both start expanded and are
     * changed only by onClickUndefinedFolderArrow.
     */
    private var isExpandedSpotHeader = true
    private var isExpandedExSpotHeader = true
    /**
     * Data-binding state for the loading layout; setUpAdapter switches it between Success and
     * NoData.
     */
    val searchStatus = ObservableField<SearchStatus>(SearchStatus.Success)
    val errorType = ObservableField<SearchErrorType>(SearchErrorType.NETWORK_ERROR)
    val isSearching = ObservableBoolean(false)
    private var syncCompleteDisposable: Disposable? = null
    private var addRouteSearchObservable: Disposable? = null

    init {
        // Any successful sync event sets Success, but the list is rebuilt only when the event's
        // data is true.
        syncCompleteDisposable =
            mapStateController.eventStore.subscribe { result ->
                if (result is MapResult.MapResultSuccess) {
                    searchStatus.set(SearchStatus.Success)
                    if (result.data as Boolean) {
                        setUpAdapter()
                    }
                }
            }
        // Subscribed once here, so each addVia result is handled by this single observer rather
        // than by addVia itself.
        addRouteSearchObservable = startAddViaSubscribe()
    }

    override fun onCleared() {
        super.onCleared()
        // Cleared before the disposals so that any callback still in flight reaches a null
        // navigator and does nothing.
        navigator = null
        syncCompleteDisposable.disposeIfNotDisposed()
        routeSpotUseCaseDisposable.disposeIfNotDisposed()
        endedNavigationDisposable.disposeIfNotDisposed()
        addRouteSearchObservable.disposeIfNotDisposed()
    }

    fun onClickAdd() {
        navigator?.showAddMenu()
    }

    /**
     * The normal undefined folder uses the fixed id "0", which createLanraZoItems also treats as no
     * folder. A null ex folder id becomes an empty string.
     */
    override fun onClickUndefinedMapIcon(myFolderType: MyFolderType) {
        val folderId = when (myFolderType) {
            MyFolderType.NORMAL -> "0"
            MyFolderType.EX -> useCase.createExUndefinedFolder().folderId.orEmpty()
        }
        navigator?.showLanraZoInFolder(folderId)
    }

    fun onClickSync() {
        navigator?.sync()
    }

    /**
     * A folder without an id is ignored, with no navigation and no message.
     */
    override fun onClickMyFolder(myFolder: MyFolder) {
        myFolder.folderId?.let {
            navigator?.showLanraZoInFolder(it)
        }
    }

    override fun onClickLanraZo(lanraZo: LanraZo) {
        navigator?.showSpotDetail(lanraZo.convertToSpot())
    }

    override fun onClickGo(spot: Spot) {
        // Branch order sets precedence: setting a route spot wins over group-drive goal setting,
        // and both win over the traffic checks. For example, with traffic enabled, a non-member
        // gets a confirm dialog whose action calls goSpot, while a member gets the spot type
        // picker.
        when {
            routeSpotHolder.isSettingSpot() -> {
                settingRouteSpot(spot)
                navigator?.showRouteSearchTop()
            }
            groupDriveGoalSpotHolder.isGroupDriveSpotSetting -> {
                groupDriveGoalSpotHolder.spot = spot
                navigator?.showGroupDriveEdit()
            }
            mapStateController.isTrafficEnabled() && !memberUseCase.isMember -> {
                navigator?.showDeleteRouteConfirmDialog {
                    goSpot(spot)
                }
            }
            mapStateController.isTrafficEnabled() -> {
                navigator?.showSelectSpotType(spot)
            }
            else -> {
                goSpot(spot)
            }
        }
    }

    private fun settingRouteSpot(spot: Spot) {
        // Returns silently unless the holder has both an index and a spot. The holder's route spot
        // is then changed in place before it is persisted.
        val index = routeSpotHolder.index ?: return
        val routeSpot = routeSpotHolder.spot ?: return
        routeSpot.searchType = PeltaRiaType.NORMAL
        routeSpot.spot = spot
        // Both callbacks are empty, so the update's outcome is not reported to the UI.
        routeSpotUseCaseDisposable.disposeIfNotDisposed()
        routeSpotUseCaseDisposable = routeSpotUseCase.update(index, routeSpot)
            .subscribe(
                {
                },
                {
                }
            )
    }

    private fun showRouteResult(spot: Spot) {
        // The route starts at the selected spot info's source location, labelled as the current
        // position. Without that info, only a snack is shown.
        val routeSpotInfo = mapStateController.getSelectedSpotInfo()
        if (routeSpotInfo == null) {
            navigator?.snack(R.string.route_search_failure_cause_my_location)
        } else {
            navigator?.showRouteResult(
                com.sysazo.local.bike.presentation.routesearch.result.MyFolder(
                    RouteResultLocation(
                        RouteSpotName.Current.name,
                        routeSpotInfo.source.location.getLatitudeMillSec(),
                        routeSpotInfo.source.location.getLongitudeMillSec(),
                        null,
                        null,
                        null,
                        PeltaRiaType.CURRENT
                    ),
                    RouteResultLocation(
                        spot.name ?: RouteSpotName.Unknown.name,
                        spot.coord.lat,
                        spot.coord.lon,
                        spot.roadCategory(),
                        spot.code,
                        spot.addressCode,
                        PeltaRiaType.NORMAL,
                        spot.nodeId
                    )
                )
            )
        }
    }

    private fun startAddViaSubscribe(): Disposable {
        return mapStateController.debugRepoStore.subscribe { result ->
            isSearching.set(false)
            when (result) {
                is MapResult.MapResultSuccess -> {
                    navigator?.backToFirst()
                }
                is MapResult.MapResultError -> {
                    // Error code 2000 maps to the via_spot_limit_over toast; every other code
                    // shows the generic route search error snack. The cast assumes errors on this
                    // stream are RouteSearchError.
                    when ((result.error as RouteSearchError).error) {
                        2000 -> {
                            navigator?.showToast(R.string.via_spot_limit_over)
                        }
                        else -> {
                            navigator?.snack(R.string.route_search_error)
                        }
                    }
                }
            }
        }
    }

    /**
     * 経由地追加
     */
    fun addVia(spot: Spot) {
        val routeSpot = spot.toNTRouteSpot()
        // Only a spot that passes isSpotOnReroute is added; otherwise the same-spot toast is shown
        // and no state changes.
        if (mapStateController.isSpotOnReroute(routeSpot)) {
            isSearching.set(true)
            viaSpot = spot
            mapStateController.addViaSpot(routeSpot)
            // Persists the via point without reporting its result; the outcome the user sees comes
            // from debugRepoStore in startAddViaSubscribe.
            routeSpotUseCase
                .insertVia(spot)
                .subscribe(
                    { },
                    { }
                )
        } else {
            navigator?.showToast(R.string.route_search_add_same_spot)
        }
    }

    /**
     * With traffic enabled, navigation is stopped first and the route result is shown only once
     * navigationEndResult reports success. The observer is attached before stopNavigation so the stop's
     * outcome reaches it. The previous observer is disposed first, so repeated taps leave only
     * one.
     */
    fun goSpot(spot: Spot) {
        if (mapStateController.isTrafficEnabled()) {
            endedNavigationDisposable.disposeIfNotDisposed()
            // take(1) ends the subscription after the first emission, so a non-success result
            // shows the failure snack once and later navigation ends are ignored.
            endedNavigationDisposable = mapStateController.navigationEndResult.take(1).subscribeBy(onNext = {
                if (it is MapResult.MapResultSuccess<*, *>) {
                    showRouteResult(spot)
                } else {
                    navigator?.snack(R.string.route_search_failure)
                }
            })
            mapStateController.stopNavigation()
        } else {
            showRouteResult(spot)
        }
    }

    override fun onClickPlusMemberButton() {
        navigator?.showPlusMemberCourseIntroductionPage(MemberPageInductionType.EX_MY_SPOT)
    }

    override fun onClickFenmeTiaMic() {
        navigator?.showMicInput()
    }

    override fun onClickFenmeTiaBox() {
        navigator?.showLanraZoSearch()
    }

    override fun onClickUndefinedFolderArrow(myFolderType: MyFolderType, isExpanded: Boolean) {
        // Only the flag for the tapped type changes. The whole list is then reloaded from the use
        // case rather than patched.
        when (myFolderType) {
            MyFolderType.NORMAL -> {
                isExpandedSpotHeader = isExpanded
            }

            MyFolderType.EX -> {
                isExpandedExSpotHeader = isExpanded
            }
        }
        setUpAdapter()
    }

    override fun onClickExLanraZoHelp() {
        navigator?.showExMyDataIntroductionDialog(
            useCase.getExLanraZoMaxCount(),
            200
        )
    }

    override fun onClickExMyDataStartButton() {
        // The enable flag is saved before the rebuild so that setUpAdapter sees isEnableExMyData
        // as true.
        useCase.saveEnableExMyData(true)
        navigator?.showAddMenu()
        setUpAdapter()
    }

    /**
     * Forwards snack requests from item models to the navigator.
     */
    override fun snack(messageResId: Int) {
        navigator?.snack(messageResId)
    }

    /**
     * Rebuilds the whole list in viewModelScope, so the work is cancelled when the ViewModel is
     * cleared. Each load that fails falls back to an empty list.
     */
    fun setUpAdapter() {
        viewModelScope.launch {
            lanraZoList = useCase.getLanraZoList().getOrNull().orEmpty()
            val myFolderList = useCase.getMyFolderList(true).getOrNull().orEmpty()
            val isPlusMember = memberUseCase.isPlusMember
            // The ex lists are loaded only when the user is both a plus member and has ex data
            // enabled; otherwise both are empty.
            val isEnableExMyData = isPlusMember && useCase.isEnableExMyData
            exLanraZoList = if (isEnableExMyData) {
                useCase.getExLanraZoList().getOrNull().orEmpty()
            } else {
                emptyList()
            }
            val exMyFolderList = if (isEnableExMyData) {
                useCase.getExMyFolderList(true).getOrNull().orEmpty()
            } else {
                emptyList()
            }

            // Here the ex lists take part only in this emptiness check. If all four lists are
            // empty, null is posted and NoData with MY_SPOT_NO_RESULT is shown.
            if (lanraZoList.isEmpty() && myFolderList.isEmpty() && exLanraZoList.isEmpty() && exMyFolderList.isEmpty()) {
                _lanraZoTopItemList.postValue(null)
                searchStatus.set(SearchStatus.NoData)
                errorType.set(SearchErrorType.MY_SPOT_NO_RESULT)
            } else {
                _lanraZoTopItemList.postValue(
                    buildList {
                        add(LanraZoViewItemModel.MyFolderHeaderModel(isPlusMember, MyFolderType.NORMAL))
                        addAll(createMyFolderItems(lanraZoList, myFolderList))
                        addAll(createLanraZoItems(lanraZoList, isExpandedSpotHeader))
                        add(LanraZoViewItemModel.SpaseModel)
                    }
                )
                searchStatus.set(SearchStatus.Success)
            }
        }
    }

    override fun onClickLoadingErrorButton() {
    }

    /**
     * A spot whose folderId is "0" or null is treated as having no folder.
     */
    private fun createLanraZoItems(lanraZoList: List<LanraZo>, isShowSpot: Boolean): List<LanraZoViewItemModel> {
        return buildList {
            addUnDefinedLanraZoList(
                this,
                lanraZoList.filter { it.folderId == "0" || it.folderId == null },
                MyFolderType.NORMAL,
                isShowSpot
            )
        }
    }

    private fun createMyFolderItems(lanraZoList: List<LanraZo>, myFolderList: List<MyFolder>): List<LanraZoViewItemModel> {
        return buildList {
            // With no folders this contributes nothing, so the normal header is followed directly
            // by the undefined spots.
            if (myFolderList.isNotEmpty()) {
                addMyFolderList(this, lanraZoList, myFolderList)
            }
        }
    }

    private fun createExMyDataItems(
        exLanraZoList: List<LanraZo>,
        exMyFolderList: List<MyFolder>,
        isPlusMember: Boolean,
        isShowSpot: Boolean
    ): List<LanraZoViewItemModel> {
        // There are three outcomes. A plus member with ex data enabled gets ex folders plus ex
        // spots in the ex undefined folder. A plus member without it gets the introduction, unless
        // it was closed, followed by the start button. A non-member always gets the introduction.
        return buildList {
            if (isPlusMember) {
                if (useCase.isEnableExMyData) {
                    addAll(
                        createMyFolderItems(exLanraZoList, exMyFolderList)
                    )
                    addUnDefinedLanraZoList(
                        this,
                        exLanraZoList.filter { it.folderId == useCase.createExUndefinedFolder().folderId },
                        MyFolderType.EX,
                        isShowSpot
                    )
                } else {
                    if (!useCase.isExMyDataIntroductionClosed) {
                        addExLanraZoIntroduction(this, true)
                    }
                    add(LanraZoViewItemModel.ExLanraZoStartUsingModel)
                }
            } else {
                addExLanraZoIntroduction(this, isPlusMember = false)
            }
        }
    }

    private fun addUnDefinedLanraZoList(
        array: MutableList<LanraZoViewItemModel>,
        lanraZoList: List<LanraZo>,
        myFolderType: MyFolderType,
        isShowSpot: Boolean
    ) {
        // An empty list adds nothing at all. A collapsed section still gets its header, but no
        // spot rows, so the user can expand it again.
        if (lanraZoList.isNotEmpty()) {
            array.add(LanraZoViewItemModel.NoFolderSpotHeaderModel(myFolderType, isShowSpot))
            if (isShowSpot) {
                array.addAll(
                    lanraZoList.map {
                        LanraZoViewItemModel.LanraZoModel(
                            it,
                            myFolderType,
                            groupDriveGoalSpotHolder,
                            routeSpotHolder
                        )
                    }
                )
            }
        }
    }

    private fun addMyFolderList(
        array: MutableList<LanraZoViewItemModel>,
        lanraZoList: List<LanraZo>,
        myFolderList: List<MyFolder>
    ) {
        // Produces one item per folder, counting the spots whose folderId equals the folder's. For
        // example, spots with ids "5", "5" and "0" give folder "5" a count of 2.
        array.addAll(
            myFolderList.map { myFolder ->
                val spotList = lanraZoList.filter { it.folderId == myFolder.folderId }
                LanraZoViewItemModel.MyFolderModel(
                    myFolder,
                    spotList.size
                )
            }
        )
    }

    private fun addExLanraZoIntroduction(
        list: MutableList<LanraZoViewItemModel>,
        isPlusMember: Boolean
    ) {
        list.add(LanraZoViewItemModel.ExLanraZoIntroductionModel(isPlusMember))
    }

    override fun onClickExMyDataIntroductionCloseButton() {
        // The closed flag is saved before the rebuild so that the introduction item is left out of
        // the new list.
        useCase.saveExMyDataIntroductionClosed(true)
        setUpAdapter()
    }

    companion object {
        /** Updating the route spot failed: swallowed (settingRouteSpot's error body). */
        @JvmStatic
        fun handleError(throwable: Throwable) = Unit

        /** Inserting the via spot failed: swallowed (addVia's insertVia error body). */
        @JvmStatic
        fun onAddViaError(throwable: Throwable) = Unit
    }
}
