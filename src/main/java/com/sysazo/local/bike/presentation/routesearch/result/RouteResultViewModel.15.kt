package com.sysazo.local.bike.presentation.routesearch.result

import androidx.databinding.ObservableBoolean
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import io.reactivex.disposables.Disposable
import com.sysazo.components.routesearch.route.NTIntersectionPointData
import com.sysazo.components.routesearch.route.NTRouteSpot
import com.sysazo.components.routesearch.route.NTRouteSpotLocation
import com.sysazo.components.routesearch.route.NTRouteSummary
import com.sysazo.components.routesearch.search.NTCarSection
import com.sysazo.local.bike.data.featureroad.FeatureRoadSectionGroup
import com.sysazo.local.bike.data.route.RouteSpotName
import com.sysazo.local.bike.presentation.OnMapEventHandler
import com.sysazo.local.bike.presentation.routesearch.offline.OfflineRouteSearchHelper
import com.sysazo.local.bike.presentation.routesearch.result.featureroad.FeatureRoadMapManager
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.launch
import app.map.control.MapController
import app.map.control.MapResult
import app.map.ui2.MapDirectionListener
import app.routesearch.RouteSearchSession
import app.util8.disposeIfNotDisposed

class RouteResultViewModel : ViewModel(), OnMapEventHandler, MapEventListener, MapDirectionListener {

    private var currentRouteSection: NTCarSection? = null

    private var guidanceRoute: RouteSearchSession? = null

    private var identifierBeforeCautionAvoidance: NTRouteSummary.RouteSearchIdentifier? = null

    private var isBeforeCautionTabSelected: Boolean = false

    private var isCautionBlurShown: Boolean = false

    private var routeAfterCautionAvoidance: RouteSearchSession? = null

    private var routeBeforeCautionAvoidance: RouteSearchSession? = null

    /** 現在登録されている routeSearchObserver.onComplete branch を無効化するためのトークン */
    private var routeSearchGeneration: Int = 0

    private var routeSearchObserver: Disposable? = null

    private var routeSectionAfterCautionAvoidance: NTCarSection? = null

    private var routeSectionBeforeCautionAvoidance: NTCarSection? = null

    /** 検索されたルートの一覧 */
    private var tabIdentifiers: List<NTRouteSummary.RouteSearchIdentifier>? = null

    internal var navigator: RouteResultNavigator? = null

    private val mapStateController: MapController

    private val isTunnelAvoidanceActive: ObservableBoolean

    private var cautionGroups: List<FeatureRoadSectionGroup>

    private var avoidRoadIds: Set<Int>

    private val isCautionAvoiding: ObservableBoolean

    private val isCautionTabShown: ObservableBoolean

    private val isAvoidingCondition: ObservableBoolean

    private val featureRoadMapManager: FeatureRoadMapManager

    private val _avoidanceDetailState: MutableStateFlow<AvoidanceDetailState>

    private val isAvoidanceDetailShown: ObservableBoolean

    private var appliedPreferredTourismRoadSections: List<PreferredTourismRoadSection>

    private var isLoading: ObservableBoolean

    private var routeSearchTag: String

    /**
     * Sub-route i runs from the point before via spot i to via spot i, and the last one (i ==
     * viaSpotCount) ends at the destination. Returns the re-indexed sections that remain, plus the
     * road IDs whose sub-route could not be removed.
     */
    private fun stripPreferredTourismRoadsFromSection(
        section: NTCarSection,
        exceptRoadIds: Set<Int>,
    ): Pair<List<PreferredTourismRoadSection>, Set<Int>> {
        val preferredTourismRoads = appliedPreferredTourismRoadSections
        val viaSpotCount = section.viaSpotCount
        // 怪しいsubRouteの属性はすべてクリアしておく
        for (i in 0..viaSpotCount) {
            section.setSubRoutePreferredTourismRoadIds(i)
        }

        // 要注意回避で削除された道路にpreferredTourismRoadSectionが割り当てられている場合は区間を削除する
        val targetRoads =
            preferredTourismRoads
                .filter { section -> section.roadIds.any { roadId -> roadId in exceptRoadIds } }
        val sortedRoads =
            targetRoads
                // 後ろから削除をしないとxSubRouteIndexがズレる
                .sortedByDescending { it.subRouteIndex }
        val removeList = mutableListOf<Int>()
        val missingRoadIdList = mutableSetOf<Int>()
        // Removing the via spot that ends a sub-route merges it with the next one.
        for (section1 in sortedRoads) {
            val subRouteIndex = section1.subRouteIndex
            if (subRouteIndex < section.viaSpotCount) {
                section.removeViaSpot(subRouteIndex)
                removeList.add(subRouteIndex)
            } else {
                val lastViaSpotIndex = section.viaSpotCount - 1
                val lastViaSpot = section.viaSpotList.getOrNull(lastViaSpotIndex)
                if (lastViaSpot == null) {
                    missingRoadIdList.addAll(section1.roadIds)
                    continue
                }
                section.removeViaSpot(lastViaSpotIndex)
                section.destinationSpot = lastViaSpot
                removeList.add(subRouteIndex)
            }
        }

        // Drop the sections of the affected sub-routes and shift the remaining indices
        val updatedPreferredTourismRoadSections =
            preferredTourismRoads
                .filter { section1 ->
                    targetRoads.none { it.subRouteIndex == section1.subRouteIndex }
                }
                .map { section1 ->
                    val subRouteIndex = section1.subRouteIndex

                    // Each removal before this sub-route shifts it down by one. For example, with
                    // removeList [3, 1], a section at index 4 moves to 2.
                    val offset = removeList.count { it < section1.subRouteIndex }
                    val adjustedSubRouteIndex = subRouteIndex - offset

                    section1.copy(subRouteIndex = adjustedSubRouteIndex)
                }

        setPreferredTourismRoadsToSection(section, updatedPreferredTourismRoadSections)

        return updatedPreferredTourismRoadSections to missingRoadIdList
    }

    // #region 経路検索結果
    private fun subscribeRouteSearchComplete(generation: Int) {
        // Only one completion listener may exist. Disposing it runs doFinally, which cancels the
        // pending request for routeSearchTag.
        routeSearchObserver.disposeIfNotDisposed()
        routeSearchObserver =
            mapStateController.headingSubject
                .doFinally { mapStateController.cancelRouteRequest(routeSearchTag) }
                .subscribe(
                    {
                        when (it) {
                            is MapResult.MapSuccess -> {
                                val route = it.data
                                viewModelScope.launch {
                                    // A newer search or tab switch has incremented
                                    // routeSearchGeneration, so a stale result is dropped here.
                                    if (generation != routeSearchGeneration) return@launch
                                    onCompletedRouteSearch(route, shouldDestroyPendingRoutes = true)
                                }
                            }
                            is MapResult.MapError -> {
                                // 2000: via point limit error
                                if (it.routeSearchError.error == 2000) {
                                    onCautionAvoidSearchFailed()
                                    mapStateController.resetState()
                                    navigator?.showMemberPageForViaLimit()
                                } else if (
                                    OfflineRouteSearchHelper.isNetworkError(
                                        it.routeSearchError.error
                                    )
                                ) {
                                    val section = it.routeSearchError.section
                                    if (section != null) {
                                        // The generation is passed on so the offline result is
                                        // checked against the same token.
                                        startOfflineRouteSearchFallback(section, generation)
                                    } else {
                                        onRouteSearchFailed()
                                    }
                                } else {
                                    onRouteSearchFailed()
                                }
                            }
                        }
                        // The listener is one-shot and is released after the first result of any
                        // kind.
                        routeSearchObserver.disposeIfNotDisposed()
                    },
                    {
                        // If no dialog handled the failure, the map state is reset and the page is
                        // left.
                        if (!onCautionAvoidSearchFailedWithDialog()) {
                            mapStateController.resetState()
                            navigator?.backPageWithError()
                        }
                    }
                )
    }

    private fun switchAvoidanceSection(offset: Int) {
        val current = _avoidanceDetailState.value as? AvoidanceDetailState.Shown ?: return
        sendAvoidanceEvent("バッジ詳細_区間切替")
        // Adding count keeps the sum non-negative for offset -1. For example, with count 5, index
        // 0 and offset -1, the new index is (5 + 0 - 1) % 5 = 4.
        val newIndex = (current.count + current.index + offset) % current.count
        showAvoidanceDetail(newIndex)
    }

    private fun switchCautionTab(selectBefore: Boolean) {
        if (isLoading.get()) return
        val before = routeBeforeCautionAvoidance ?: return
        val after = routeAfterCautionAvoidance ?: return
        val target = if (selectBefore) before else after
        // Selecting the tab that is already shown does nothing.
        if (target === guidanceRoute) return
        val section =
            (if (selectBefore) routeSectionBeforeCautionAvoidance
            else routeSectionAfterCautionAvoidance)
                ?: return
        // Defensive copy so the cached section is not mutated
        val sectionCopy = NTCarSection(section)
        isBeforeCautionTabSelected = selectBefore
        clearRouteResult()
        // The generation is incremented before the launch so any in-flight search completion is
        // ignored.
        val generation = ++routeSearchGeneration
        currentRouteSection = sectionCopy
        updateRouteConditionDisplay(sectionCopy)
        updateAvoidingCondition()
        viewModelScope.launch {
            tabIdentifiers = optimizeSearchedRoute(target)
            prepareFetchSunriseSunsetInfo(target)
            // This is checked again after the suspending calls, because another switch may have
            // started meanwhile.
            if (generation == routeSearchGeneration) {
                onCompletedRouteSearch(target, shouldDestroyPendingRoutes = false)
            }
        }
    }

    private fun RouteResultLocation.toRouteSpot(
        currentSection: NTRouteSpotLocation
    ): NTRouteSpot {
        return NTRouteSpot(replaceIfTypeIsNotCurrent(currentSection)).apply {
            setSpotName(
                if (
                    this@toRouteSpot.name == RouteSpotName.MyHome.name ||
                        this@toRouteSpot.name == RouteSpotName.MyOffice.name
                ) {
                    "${this@toRouteSpot.latMillSec}${this@toRouteSpot.lonMillSec}"
                } else {
                    this@toRouteSpot.name
                }
            )
            // This second call replaces the first name. MyHome and MyOffice become latMillSec
            // followed by lonMillSec, with "h" or "o" appended.
            setSpotName(
                when (this@toRouteSpot.name) {
                    RouteSpotName.MyHome.name ->
                        "${this@toRouteSpot.latMillSec}${this@toRouteSpot.lonMillSec}h"
                    RouteSpotName.MyOffice.name ->
                        "${this@toRouteSpot.latMillSec}${this@toRouteSpot.lonMillSec}o"
                    else -> this@toRouteSpot.name
                }
            )
            // limit = 2 keeps any later dashes in the spot ID. "a-b-c" gives province "a" and spot
            // "b-c", while a code without a dash is used as an address code.
            this@toRouteSpot.code?.split("-", limit = 2)?.let { split ->
                when (split.size) {
                    1 -> setAddressCode(split[0])
                    2 -> {
                        setProvID(split[0])
                        setSpotID(split[1])
                    }
                }
            }
            // The node ID must be set before the check below, which reads spotID and nodeID.
            setNodeID(this@toRouteSpot.nodeId)
            // The address code is sent along with a spot or node ID, or when the location asks for it
            if (
                !spotID.isNullOrEmpty() ||
                    !nodeID.isNullOrEmpty() ||
                    this@toRouteSpot.useRouteAddressCode
            ) {
                setAddressCode(this@toRouteSpot.addressCode)
            }
            spotLocation?.apply {
                this@toRouteSpot.intersectionId?.takeIf { it.isNotEmpty() }?.let {
                    // toInt throws NumberFormatException if intersectionId is not numeric.
                    setIntersectionPointData(NTIntersectionPointData(it.toInt()))
                }
            }
            // Virtual spots get no voice guidance.
            setVoiceGuide(!this@toRouteSpot.isVirtualSpot)
        }
    }

    private fun RouteResultLocation.toRouteSpotLocation(): NTRouteSpotLocation {
        return NTRouteSpotLocation(this.toGeoLocation()).apply {
            this@toRouteSpotLocation.roadCategory?.let { setRoadCategory(it.roadCategory) }
            setExcludeTunnel(this@toRouteSpotLocation.isExcludeTunnel)
        }
    }

    private fun updateAvoidingCondition() {
        isCautionAvoiding.set(avoidRoadIds.isNotEmpty())
        isCautionTabShown.set(routeAfterCautionAvoidance != null)
        // This is true when roads are avoided but no caution tab pair exists, or when tunnel
        // avoidance is on.
        isAvoidingCondition.set(
            (avoidRoadIds.isNotEmpty() && routeAfterCautionAvoidance == null) ||
                isTunnelAvoidanceActive.get()
        )
    }

    private fun updateCautionBlurByScale() {
        val scale = mapStateController.cameraState().position.scale()
        // Overview bands of the caution sections are shown only up to a map scale of 1000
        val shouldShow =
            cautionGroups.isNotEmpty() && !isAvoidanceDetailShown.get() && scale <= 1000.0
        // Show or hide is called only when the state changes.
        if (shouldShow == isCautionBlurShown) return
        isCautionBlurShown = shouldShow
        if (shouldShow) {
            featureRoadMapManager.showOverviewBands(
                cautionGroups.flatMap { group -> group.sections.map { it.locations } }
            )
            return
        }
        featureRoadMapManager.hideOverviewBands()
    }

    private fun updateCautionTabs(route: RouteSearchSession) {
        val before = routeBeforeCautionAvoidance
        val after = routeAfterCautionAvoidance
        // The post-avoidance route is already paired.
        if (route === after) return
        // Switching back to the pre-avoidance tab keeps the existing pair.
        if (route === before && after != null) return
        // A caution tab pair needs a distinct pre-avoidance route that still holds the saved
        // identifier, active road avoidance and no tunnel avoidance.
        val resolvedBefore =
            if (
                before != null &&
                    route !== before &&
                    avoidRoadIds.isNotEmpty() &&
                    !isTunnelAvoidanceActive.get() &&
                    (identifierBeforeCautionAvoidance
                            ?.let { before.findRoute(it) } != null)
            ) {
                before
            } else {
                null
            }
        // Always reset tab selection on a fresh search
        isBeforeCautionTabSelected = false
        // Any previous post-avoidance route is released before the new one is paired.
        releaseRouteAfterCautionAvoidance()
        // Pair the pre-avoidance route with this route as the post-avoidance one
        if (resolvedBefore != null) {
            routeAfterCautionAvoidance = route
            // A copy is kept so later edits to currentRouteSection do not change the cached tab
            // section.
            routeSectionAfterCautionAvoidance =
                currentRouteSection?.let { NTCarSection(it) }
        } else {
            // Drop the post-avoidance route so no stale caution tab remains
            releaseRouteAfterCautionAvoidance()
        }
    }
}
