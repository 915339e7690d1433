/*
 * Starts a car route search as soon as it is built. The origin is the map's selected spot, then
 * come the via spots in list order, and the destination is spot. RouteSearchCallback later fills
 * candidates, routeResult and status. selectCandidate marks one candidate in the session, shows
 * only that route on the map and moves the camera to it. startNavigation hands the finished
 * session to the map controller. onCleared cancels the queued search by its tag.
 */
package app.fenvadex.route

import android.content.Context
import androidx.databinding.ObservableField
import androidx.lifecycle.ViewModel
import app.car.util.toNTGeoLocation
import service.NavigationController
import app.carlocation.RouteArgs
import timber.log.Timber
import app.map.control.MapController
import navi.RouteSectionType
import app.routesearch.RouteSearchSession
import app.util4.CameraOptions
import app.util4.LetteringMargin
import com.sysazo.components.common.location.NTGeoLocation
import com.sysazo.components.routesearch.route.NTRouteSpot
import com.sysazo.components.routesearch.route.NTRouteSpotLocation
import com.sysazo.components.routesearch.search.NTCarRouteSearchParam
import com.sysazo.components.routesearch.search.NTCarSection
import com.sysazo.libra.exception.LibraServiceInvalidException
import com.sysazo.local.bike.R
import com.sysazo.local.bike.data.SearchStatus
import com.sysazo.local.bike.data.Spot
import com.sysazo.local.bike.usecase.RouteSettingUseCase

/**
 * FenvaDex ルート検索の ViewModel
 */
class FenvaDexSearchViewModel(val appContext: Context,
                            val spot: Spot,
                            val viaList: List<Spot>,
                            val mapStateController: MapController,
                            val routeSettingUseCase: RouteSettingUseCase) : ViewModel() {
    /**
     * ルート検索のステータス
     */
    val status = ObservableField(SearchStatus.Loading)

    /**
     * ルート候補一覧
     */
    val candidates = arrayListOf<FenvaDexRouteCandidate>()

    /**
     * 選択中の候補
     */
    var selectedCandidate: FenvaDexRouteCandidate? = null

    /**
     * The search callback sets this when a search completes. Until then it is null, and
     * startNavigation and the map part of selectCandidate do nothing.
     */
    var routeResult: RouteSearchSession? = null

    init {
        mapStateController.refreshMap()
        status.set(SearchStatus.Loading)

        val currentLocation = mapStateController.getSelectedSpotInfo()
        // With no selected spot, the origin falls back to an NTGeoLocation built without
        // arguments.
        val location = currentLocation?.getLocation() ?: NTGeoLocation()

        val section = with(NTCarSection()) {
            setOriginSpot(NTRouteSpotLocation(location))

            viaList.forEach {
                addViaSpot(NTRouteSpot().apply {
                    setLocation(NTRouteSpotLocation(it.toNTGeoLocation()))
                    spotName = it.name
                })
            }
            setDestinationSpot(NTRouteSpot().apply {
                setLocation(NTRouteSpotLocation(this@FenvaDexSearchViewModel.spot.toNTGeoLocation()))
                spotName = this@FenvaDexSearchViewModel.spot.name
            })

            // The section gets the route conditions from routeSettingUseCase before it is queued,
            // so the search uses them.
            routeSettingUseCase.applyRouteSearchCondition(this, true)

            // The with block returns the NTCarSection itself, so section is the filled-in request.
            this
        }

        // The tag set here must match the one passed to cancelAll in onCleared, or clearing will
        // not stop this search.
        with(NavigationController.getInitializedInstance()) {
            routeSearchRequestQueue
                .enqueue(RouteSearchCallback(section, this@FenvaDexSearchViewModel), false)
                .setTag("FenvaDexRouteSearch")
        }
    }

    /**
     * ルートナビゲーションを開始<br>
     */
    fun startNavigation(setDestination: Boolean = false) {
        routeResult?.let { routeResult ->
            mapStateController.startNavigation(
                RouteArgs(routeResult),
                setDestination,
                RouteSectionType.NORMAL_CAR
            )
        }
    }

    /**
     * ルートを選択
     */
    fun selectCandidate(candidate: FenvaDexRouteCandidate) {
        // The selection is stored even before any result exists, so it survives until routeResult
        // is set.
        selectedCandidate = candidate

        routeResult?.let { routeSearchSession ->
            routeSearchSession.selectIdentifier(candidate.identifier)

            // 選択中ルートを表示し、それ以外を隠す
            mapStateController.mCurrentState.mapFragment.routeOverlay.routes.forEach { routeEntry ->
                val shouldShow = routeEntry.matches(candidate.identifier, routeSearchSession.id)
                routeEntry.routeOverlay.route.isVisible = shouldShow
                // Each overlay is refreshed after its visibility changes so the map redraws it.
                routeEntry.routeOverlay.refresh()
            }

            // ルートまでズーム
            routeSearchSession.findRoute(routeSearchSession.searchIdentifier)?.routeResult?.region?.let { region ->
                val bearing = Float.MIN_VALUE
                val mapPadding = appContext.resources.getDimension(R.dimen.fenvadex_map_parts_margin)
                val letteringMargin = LetteringMargin(top = mapPadding,
                    bottom = mapPadding,
                    right = mapPadding + (mapStateController.mCurrentState.getMapWidth() / 2),
                    left = mapPadding)

                mapStateController.setRegion(region, CameraOptions(direction = bearing, margin = letteringMargin), true)
            }
        }
    }

    override fun onCleared() {
        super.onCleared()

        // ルート検索を終了する
        try {
            // Getting the controller can throw LibraServiceInvalidException. It is logged at debug
            // level so clearing goes on.
            NavigationController.getInitializedInstance().routeSearchRequestQueue.cancelAll("FenvaDexRouteSearch")
        } catch (e: LibraServiceInvalidException) {
            Timber.d(e)
        }

    }

    companion object {
        /**
         * 検索時の優先順位
         */
        private val priorities = listOf(NTCarRouteSearchParam.NTCarRouteSearchPriority.RECOMMEND,
            NTCarRouteSearchParam.NTCarRouteSearchPriority.FREE,
            NTCarRouteSearchParam.NTCarRouteSearchPriority.EXPRESS,
            NTCarRouteSearchParam.NTCarRouteSearchPriority.SCENIC,
            NTCarRouteSearchParam.NTCarRouteSearchPriority.AVOID_CONGESTION)
    }
}
