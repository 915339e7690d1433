/*
 * Drives a bottom sheet that shows details for a sapa icon picked on the traffic map. Picking an
 * icon collapses the sheet and fetches sapa info in a coroutine. If the results carry different
 * names, the listener shows a choice dialog; otherwise spot details are fetched through an Rx
 * Single, then regulation info through a second coroutine. The results are published to observable
 * fields and to the listener as detail pages. selectedSapa and canShowRegulationInfo are shared
 * across these steps, and hiding the sheet or several UI events reset it all through clearInfo.
 */
package com.sysazo.local.bike.presentation.trafficmap.sapa

import android.view.View
import androidx.databinding.ObservableBoolean
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import io.reactivex.disposables.Disposable
import com.google.android.material.bottomsheet.BottomSheetBehavior
import com.sysazo.local.bike.data.SearchErrorType
import com.sysazo.local.bike.data.SearchStatus
import com.sysazo.local.bike.data.Spot
import com.sysazo.local.bike.data.sapa.SapaInfo
import com.sysazo.local.bike.data.traffic.TrafficInfo
import com.sysazo.local.bike.data.trafficmap.icsapa.TrafficMapIcSapa
import com.sysazo.local.bike.data.trafficmap.icsapa.TrafficMapSapaFacility
import com.sysazo.local.bike.data.trafficmap.icsapa.TrafficMapSapaInfo
import com.sysazo.local.bike.data.trafficmap.info.TrafficMapDateType
import com.sysazo.local.bike.infra.net.response.CallResult
import com.sysazo.local.bike.presentation.trafficmap.sapa.model.DisplaySapaInfo
import com.sysazo.local.bike.presentation.trafficmap.sapa.page.SapaDetailPageType
import com.sysazo.local.bike.usecase.MemberUseCase
import com.sysazo.local.bike.usecase.SpotUseCase
import com.sysazo.local.bike.usecase.TrafficMapUseCase
import androidx.databinding.ObservableField
import kotlinx.coroutines.launch
import kotlinx.coroutines.Job
import app.util8.disposeIfNotDisposed
import io.reactivex.rxkotlin.subscribeBy

class TrafficMapSapaInfoViewModel(
    private var listener: TrafficMapSapaInfoListener?,
    private val trafficMapUseCase: TrafficMapUseCase,
    private val spotUseCase: SpotUseCase,
    private val memberUseCase: MemberUseCase
) : ViewModel() {

    companion object {
        /**
         * Prefix for the spot codes built by sapaIdToSpotCode: this value, a hyphen, then the sapa
         * id zero-padded to eleven digits.
         */
        private const val SAPA_SPOT_PROVIDER_ID = "02007"
    }

    /**
     * Starts at Success and goes to Loading at the start of each fetch, then to NoData or Failed
     * when a step ends without data.
     */
    val searchState: ObservableField<SearchStatus> = ObservableField(SearchStatus.Success)
    val errorType: ObservableField<SearchErrorType> =
        ObservableField(SearchErrorType.TRAFFIC_MAP_SAPA_INFO)

    val rubyText: ObservableField<String> = ObservableField("")
    val sapaName: ObservableField<String> = ObservableField("")
    val hasIc: ObservableBoolean = ObservableBoolean(false)
    /**
     * hasIcIn and hasIcOut are only written when hasIc is true, so a sapa without IC info keeps
     * the previous values.
     */
    val hasIcIn: ObservableBoolean = ObservableBoolean(true)
    val hasIcOut: ObservableBoolean = ObservableBoolean(true)
    /**
     * Not observable; it is replaced together with tabList, so the two stay in the same order.
     */
    var sapaInfoList: List<DisplaySapaInfo> = listOf()
    val regulationsText: ObservableField<String> = ObservableField("")
    val tabList: ObservableField<List<SapaDetailPageType>> = ObservableField()
    /**
     * Starts from membership alone; onChangeTrafficMapDateState later narrows it to real-time
     * maps.
     */
    private var canShowRegulationInfo = memberUseCase.isMember

    val bottomSheetState: ObservableField<Int> =
        ObservableField(BottomSheetBehavior.STATE_HIDDEN)
    /**
     * Any transition to hidden, including a user swipe, clears the selection and notifies the
     * listener.
     */
    val bottomSheetCallBack = object : BottomSheetBehavior.BottomSheetCallback() {
        override fun onStateChanged(bottomSheet: View, newState: Int) {
            if (newState != BottomSheetBehavior.STATE_HIDDEN) return
            clearInfo()
        }

        override fun onSlide(bottomSheet: View, slideOffset: Float) = Unit
    }

    /**
     * Set before fetching and read again when details arrive, for its path code and IC list; if
     * clearInfo runs in between, regulations are looked up with an empty path code and hasIc
     * becomes false.
     */
    internal var selectedSapa: TrafficMapIcSapa? = null

    private var sapaMapInfoDisposable: Disposable? = null
    private var sapaDetailDisposable: Disposable? = null
    private var sapaMapInfoJob: Job? = null
    private var sapaDetailJob: Job? = null

    /**
     * Only the Rx subscriptions need disposing here, because viewModelScope cancels its own jobs
     * when the view model is cleared.
     */
    override fun onCleared() {
        super.onCleared()
        sapaMapInfoDisposable.disposeIfNotDisposed()
        sapaDetailDisposable.disposeIfNotDisposed()
        listener = null
    }

    /**
     * Leaves regulationsText, the IC flags and searchState as they are; the next summary
     * overwrites them.
     */
    private fun clearInfo() {
        rubyText.set("")
        sapaName.set("")
        tabList.set(listOf())
        sapaInfoList = listOf()
        bottomSheetState.set(BottomSheetBehavior.STATE_HIDDEN)
        selectedSapa = null
        listener?.onHideSapaDetail()
    }

    fun onChangeArea() = clearInfo()

    fun onShowTrafficTextInfo() = clearInfo()

    fun onClickCurrentButton() = clearInfo()

    fun onClickCloseButton() = clearInfo()

    fun onChangeTrafficMapDateState(dateType: TrafficMapDateType) {
        // For example, a member viewing a non-Real date type gets false, so fetchIcRegulation
        // returns no regulations.
        canShowRegulationInfo = dateType == TrafficMapDateType.Real && memberUseCase.isMember
    }

    fun onSelectedSapaIcon(mapSapaInfo: TrafficMapIcSapa) {
        // A null list ignores the tap entirely and does not change the selection or the sheet.
        val sapaInfoList = mapSapaInfo.sapaInfoList() ?: return
        selectedSapa = mapSapaInfo

        bottomSheetState.set(BottomSheetBehavior.STATE_COLLAPSED)
        fetchSapaMapInfo(sapaInfoList)
    }

    private fun fetchSapaMapInfo(mapSapaInfoList: List<TrafficMapSapaInfo>) {
        searchState.set(SearchStatus.Loading)
        // Codes are joined with dots, so two entries with codes A and B become "A.B" in one
        // request.
        val codes = mapSapaInfoList.joinToString(".") { it.code }
        val addParam = when {
            // Members also request the sapa_status and large_car_sapa_status fields.
            memberUseCase.isMember -> "sapa_status.large_car_sapa_status"
            else -> null
        }
        // Cancelling the earlier job stops a slower, older request from overwriting the result of
        // a newer tap.
        sapaMapInfoJob?.cancel()
        sapaMapInfoJob = viewModelScope.launch {
            when (val result = trafficMapUseCase.fetchSapaInfo(codes, addParam)) {
                is CallResult.Success -> {
                    val sapaInfo = result.value
                    when {
                        sapaInfo.isEmpty() -> searchState.set(SearchStatus.NoData)
                        // Entries that all share the first entry's name, such as both directions
                        // of one sapa, go straight to the detail fetch. Mixed names make the
                        // listener ask the user: a pick fetches only that entry, and dismissing
                        // hides the sheet.
                        sapaInfo.map { it.name }
                            .any { it != sapaInfo[0].name } -> listener?.showSelectSapaDialog(
                            sapaInfo,
                            { fetchSapaDetail(mapSapaInfoList, listOf(it)) },
                            { bottomSheetState.set(BottomSheetBehavior.STATE_HIDDEN) }
                        )
                        else -> fetchSapaDetail(mapSapaInfoList, sapaInfo)
                    }
                }
                is CallResult.Error -> searchState.set(SearchStatus.Failed)
            }
        }

    }

    private fun fetchSapaDetail(mapSapaList: List<TrafficMapSapaInfo>, sapaInfoList: List<SapaInfo>) {
        searchState.set(SearchStatus.Loading)
        // Both the previous Rx request and its regulation coroutine are stopped so that only the
        // latest selection publishes.
        sapaDetailDisposable.disposeIfNotDisposed()
        sapaDetailJob?.cancel()
        // Each id becomes a spot code, for example id "45" gives SAPA_SPOT_PROVIDER_ID followed by
        // "-00000000045".
        val code = sapaInfoList.joinToString(".") { sapaIdToSpotCode(it.id) }
        // The first lambda handles errors; the second receives the spot list.
        sapaDetailDisposable = spotUseCase.searchSpotDetailList("detail", code)
            .subscribeBy(
                { searchState.set(SearchStatus.Failed) },
                { sapaDetailInfo ->
                    if (sapaDetailInfo.isEmpty()) {
                        searchState.set(SearchStatus.NoData)
                        return@subscribeBy
                    }

                    sapaDetailJob = viewModelScope.launch {
                        val regulationInfoList = fetchIcRegulation(selectedSapa?.pathCode.orEmpty())
                        // Keeps one entry per regulation code, up to three, which gives at most
                        // three summary lines.
                        val sapaRegulationsList = regulationInfoList
                            .distinctBy { it.regulation?.code }
                            .take(3)
                        searchState.set(SearchStatus.Success)
                        val displaySapaInfoList =
                            createDisplaySapaInfo(mapSapaList, sapaInfoList, sapaDetailInfo)
                        // The summary name and ruby come from the first page only.
                        val firstPageInfo = displaySapaInfoList.first()
                        setSapaSummary(
                            firstPageInfo.name,
                            firstPageInfo.spotData?.ruby.orEmpty(),
                            selectedSapa?.icInfoList.isNullOrEmpty().not(),
                            selectedSapa?.icInfoList?.find { it.isIcIn } != null,
                            selectedSapa?.icInfoList?.find { it.isIcOut } != null,
                            sapaRegulationsList.joinToString("\n") {
                                //regulation code が一致し direction が異なるものが上下り規制
                                val sameRegulation = regulationInfoList
                                    .find { regulationInfo -> regulationInfo.regulation?.code == it.regulation?.code && regulationInfo.direction != it.direction }
                                // For example, if code R appears for two directions, distinctBy
                                // keeps one entry, find locates the other, and the line gets the
                                // both-directions prefix instead of a single direction.
                                if (sameRegulation != null) {
                                    "【上り・下り】${it.regulation?.name.orEmpty()}${it.cause?.name.orEmpty()}"
                                } else {
                                    "【${it.direction}】${it.regulation?.name.orEmpty()}${it.cause?.name.orEmpty()}"
                                }
                            }
                        )
                        setSapaDetail(displaySapaInfoList)
                    }
                }
            )

    }

    private suspend fun fetchIcRegulation(pathCodeList: String): List<TrafficInfo> {
        // Membership is checked again because canShowRegulationInfo keeps its value from
        // construction until the date type changes.
        if (!canShowRegulationInfo) return emptyList()
        if (!memberUseCase.isMember) return emptyList()

        return when (val result =
            trafficMapUseCase.fetchTrafficTextInfoList(pathCodeList)) {
            is CallResult.Success -> {
                result.value
                    .filter {
                        // Entries missing a regulation, direction or cause are dropped; an error
                        // gives an empty list, so the sheet still shows without regulations.
                        it.regulation != null && it.direction != null && it.cause != null
                    }
            }
            is CallResult.Error -> emptyList()
        }
    }

    private fun sapaIdToSpotCode(sapaId: String): String =
        SAPA_SPOT_PROVIDER_ID + "-" + String.format("%011d", sapaId.toInt())

    private fun getDisplayRuby(ruby: String?): String {
        if (ruby == null) return ""
        // Takes the first space-separated token that contains either suffix and strips the suffix,
        // so "x yぱーきんぐえりあ" gives "y"; no match gives "".
        return ruby.split(" ")
            .find { it.contains("ぱーきんぐえりあ") || it.contains("さーびすえりあ") }
            ?.replace("ぱーきんぐえりあ", "")
            ?.replace("さーびすえりあ", "") ?: ""
    }

    private fun setSapaSummary(
        name: String,
        ruby: String?,
        hasIc: Boolean,
        hasIcIn: Boolean,
        hasIcOut: Boolean,
        regulationInfo: String
    ) {
        rubyText.set(getDisplayRuby(ruby))
        sapaName.set(name)
        this.hasIc.set(hasIc)
        // Direction flags are only meaningful when the sapa has IC info.
        if (hasIc) {
            this.hasIcIn.set(hasIcIn)
            this.hasIcOut.set(hasIcOut)
        }
        regulationsText.set(regulationInfo)
    }

    private fun setSapaDetail(displayInfoList: List<DisplaySapaInfo>) {
        // The tabs follow the page order produced by createDisplaySapaInfo.
        tabList.set(displayInfoList.map { it.type })
        sapaInfoList = displayInfoList
        listener?.setSapaInfoDetailPage(displayInfoList)
    }

    private fun createDisplaySapaInfo(
        mapSapaList: List<TrafficMapSapaInfo>,
        sapaInfoList: List<SapaInfo>,
        spotDataList: List<Spot>
    ): List<DisplaySapaInfo> {
        val targetIdList = sapaInfoList.map { it.id }
        // Keeps map entries whose code matches a fetched sapa id, in map order, so after a dialog
        // pick only that sapa's directions become pages.
        return mapSapaList
            .filter { targetIdList.contains(it.code) }
            .map { mapSapaInfo ->
                val direction = mapSapaInfo.direction
                val sapaInfo = sapaInfoList.find { it.id == mapSapaInfo.code }
                // Matched by rebuilding the spot code; spotData stays null when the detail search
                // returned no such spot.
                val spotData = spotDataList.find { it.code == sapaIdToSpotCode(mapSapaInfo.code) }

                return@map DisplaySapaInfo(
                    mapCode = mapSapaInfo.code,
                    name = sapaInfo?.name.orEmpty(),
                    type = SapaDetailPageType.get(direction),
                    parkingStatus = sapaInfo?.parkingStatus,
                    largeCarParkingStatus = sapaInfo?.largeCarParkingStatus,
                    facilities = sapaInfo?.facilities?.mapNotNull { TrafficMapSapaFacility.findByCode(it) },
                    spotData = spotData
                )
            }
    }
}
