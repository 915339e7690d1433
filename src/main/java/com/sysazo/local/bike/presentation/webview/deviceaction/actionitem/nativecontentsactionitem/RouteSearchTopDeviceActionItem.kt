/*
 * Turns a device action URI into navigation to the route search top screen, optionally passing
 * designated spots and touring roads. invoke reads the query case-insensitively and builds start,
 * via and goal spots from coordinate parameters. It navigates at once when there is no URI, no
 * goal or no tourismroadid values. Otherwise addTourismRoads loads the road list in a coroutine,
 * collapses spots onto the requested roads, and then either checks a point limit and navigates, or
 * registers a single touring road through RouteSpotUseCase before navigating.
 */
package com.sysazo.local.bike.presentation.webview.deviceaction.actionitem.nativecontentsactionitem

import android.net.Uri
import androidx.fragment.app.Fragment
import androidx.lifecycle.ViewModelProvider
import androidx.lifecycle.lifecycleScope
import androidx.navigation.fragment.findNavController
import com.sysazo.local.bike.R
import com.sysazo.local.bike.data.Spot
import com.sysazo.local.bike.data.featureroad.FeatureRoadDataType
import com.sysazo.local.bike.data.route.RouteSpotName
import com.sysazo.local.bike.data.route.search.DesignatedRouteSearchSpotData
import com.sysazo.local.bike.data.route.search.DesignatedTouringRoad
import com.sysazo.local.bike.presentation.DiFragment
import com.sysazo.local.bike.presentation.featureroad.FeatureRoadMapFragment
import com.sysazo.local.bike.presentation.routesearch.top.RouteSearchTopFragmentArgs
import com.sysazo.local.bike.presentation.routesearch.top.RouteSearchTopSavedRouteHolder
import com.sysazo.local.bike.presentation.webview.deviceaction.DeviceActionCoordinateParser
import com.sysazo.local.bike.presentation.webview.deviceaction.TourismRoadSpotCollapser
import com.sysazo.local.bike.presentation.webview.deviceaction.actionitem.DeviceActionItem
import com.sysazo.local.bike.usecase.FeatureRoadUseCase
import com.sysazo.local.bike.usecase.RouteSpotUseCase
import io.reactivex.Single
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.functions.Consumer
import kotlinx.coroutines.CancellationException
import kotlinx.coroutines.launch
import kotlinx.coroutines.suspendCancellableCoroutine
import timber.log.Timber
import app.map.control.MapController
import org.kodein.di.instance
import app.util8.snack
import kotlin.coroutines.resume
import kotlin.coroutines.resumeWithException

/**
 * ルート検索画面
 *
 * @param actionUri リクエストしてきた外部から渡された値。
 */
class RouteSearchTopDeviceActionItem(
    private val actionUri: Uri? = null
) : DeviceActionItem() {

    /**
     * Every exit ends in navigate, a limit or failure snackbar, or nothing when the fragment is
     * not a DiFragment.
     */
    override fun invoke(
        currentFragment: Fragment,
        mapStateController: MapController,
    ) {
        // Without a URI the screen opens with no arguments, the same as a URI that has no goal.
        val uri = actionUri ?: return navigate(currentFragment, null)
        val query = QueryParameters(uri)
        val tagSpots = parseSpots(query)

        // ゴール無しの場合はルート検索できないのでそのまま遷移するだけ。(引数は渡さない)
        val goalSpot = tagSpots.goal ?: return navigate(currentFragment, null)

        // Splits the comma-separated id list, trims each part, drops non-integers and duplicates,
        // e.g. "3, x,3,5" gives [3, 5]; a missing parameter gives an empty list.
        val preferredTourismRoadIds =
            query.get(TOURISM_ROAD_ID)
                ?.split(",")
                ?.mapNotNull { it.trim().toIntOrNull() }
                .orEmpty()
                .distinct()
        // Order is start (if any), vias in suffix order, then goal; this order is what gets
        // collapsed and counted.
        val allSpots = listOfNotNull(tagSpots.start, *tagSpots.vias.toTypedArray(), goalSpot)

        // With no requested roads each spot is wrapped with a null road, so the route carries no
        // touring roads.
        if (preferredTourismRoadIds.isEmpty()) {
            // 経由して欲しいツーリングロードがない場合はそのまま遷移するだけ。
            val list = allSpots.map { TourismRoadSpotCollapser.CollapsedSpot(it, null) }
            navigate(currentFragment, createDesignatedData(tagSpots.start, list, emptyList()))
            return
        }
        addTourismRoads(currentFragment, mapStateController, tagSpots, allSpots, preferredTourismRoadIds)
    }

    /**
     * Needs the fragment to be a DiFragment to resolve the use cases; otherwise it returns
     * silently without navigating or showing anything.
     */
    private fun addTourismRoads(
        currentFragment: Fragment,
        mapStateController: MapController,
        tagSpots: TagSpots,
        allSpots: List<Spot>,
        preferredTourismRoadIds: List<Int>,
    ) {
        val diFragment = currentFragment as? DiFragment ?: return
        val featureRoadUseCase: FeatureRoadUseCase by diFragment.instance()
        val routeSpotUseCase: RouteSpotUseCase by diFragment.instance()
        // Runs in the fragment's lifecycle scope, so leaving the fragment cancels the load and the
        // pending Single.
        currentFragment.lifecycleScope.launch {
            val roadData = featureRoadUseCase.getRoadList()
            // 通信失敗時
            if (roadData.isEmpty()) {
                // An empty road list is treated as a communication failure, so no navigation
                // happens.
                diFragment.view.snack(R.string.toast_communication_failure)
                return@launch
            }

            // Ids with no matching road are ignored, so only roads known to the server take part
            // in collapsing.
            val preferredTourismRoads = roadData.filter { it.id in preferredTourismRoadIds }
            val collapsedSpots = TourismRoadSpotCollapser.collapse(allSpots, preferredTourismRoads)
            // Only roads of type TERRIBLE_ROAD are passed on as preferred ids; other requested
            // roads still appear in the collapsed spots.
            val preferredDangerousRoadIds =
                preferredTourismRoads
                    .filter { it.dataType == FeatureRoadDataType.TERRIBLE_ROAD }
                    .map { it.id }

            // ツーリングロード付きの地点が1件だけの場合のみ個別登録を試みる。
            val firstItem = collapsedSpots.singleOrNull()?.takeIf { it.road != null }
            // This branch runs when collapsing left several entries, or a single entry without a
            // road.
            if (firstItem?.road == null) {
                // A missing start is counted as one slot by adding a null entry, so a route
                // without an origin still reserves a point for it.
                val allItemsContainTouringRoad = buildList {
                    if (tagSpots.start == null) {
                        add(null as DesignatedTouringRoad?)
                    }
                    addAll(collapsedSpots.map { it.road })
                }

                // Each entry without a road, or whose road id is in the preferred dangerous ids,
                // costs 1 point, and any other road costs 2. Example: no start, entries [spot,
                // spot on non-dangerous road] give [null, null, road], so 1 + 1 + 2 = 4, compared
                // with zoomIndex + 2.
                val pointCount =
                    allItemsContainTouringRoad.sumOf { road ->
                        if (road == null || road.isPreferred(preferredDangerousRoadIds)) 1 else 2
                    }

                // 経由地の上限を超える場合はメッセージを表示する
                if (pointCount > mapStateController.zoomIndex + START_AND_GOAL_COUNT) {
                    showLimitMessage(currentFragment)
                } else {
                    navigate(currentFragment, createDesignatedData(tagSpots.start, collapsedSpots, preferredDangerousRoadIds))
                }
                return@launch
            }

            // The holder comes from the activity's ViewModelStore, so its saved preferred ids are
            // shared with the route search screen.
            val activity = currentFragment.requireActivity()
            val viewModelProvider =
                ViewModelProvider(
                    activity.viewModelStore,
                    activity.defaultViewModelProviderFactory,
                    activity.defaultViewModelCreationExtras,
                )
            // Activityにスコープしたインスタンスを使う
            val savedRouteHolder: RouteSearchTopSavedRouteHolder =
                viewModelProvider[RouteSearchTopSavedRouteHolder::class]
            // Merges ids already saved in the holder with the new dangerous ids and removes
            // duplicates before registering.
            val updatedPreferredTourismRoadIds = (savedRouteHolder.preferredTourismRoadIds + preferredDangerousRoadIds).distinct()
            // runCatching turns a failed Single into a Result; a failure only logs and does not
            // navigate.
            val result = runCatching { routeSpotUseCase.addTouringRoadSpot(firstItem.spot, firstItem.road, updatedPreferredTourismRoadIds).awaitResult() }
            result
                .onFailure { error ->
                    if (error is CancellationException) throw error
                    // Timber.tag applies to the next log call only, so it must come right before
                    // Timber.w.
                    Timber.tag(LOG_TAG)
                    Timber.w(error, "failed to add touring road spot")
                }.getOrNull()
                ?.let { addResult ->
                    when (addResult) {
                        // The navigation data holds just the added spot and road, with
                        // appendToSavedSpots set so the screen extends its saved route.
                        RouteSpotUseCase.TouringRoadAddResult.ADDED -> {
                            navigate(
                                currentFragment,
                                DesignatedRouteSearchSpotData(
                                    spotList = listOf(firstItem.spot),
                                    touringRoadList = listOf(firstItem.road),
                                    preferredTourismRoadIds = preferredDangerousRoadIds,
                                    appendToSavedSpots = true,
                                ),
                            )
                        }
                        RouteSpotUseCase.TouringRoadAddResult.LIMIT_EXCEEDED -> showLimitMessage(currentFragment)
                        // With no saved goal to attach to, the whole collapsed route is sent, as
                        // in the multi-entry branch.
                        RouteSpotUseCase.TouringRoadAddResult.NO_GOAL -> {
                            navigate(
                                currentFragment,
                                createDesignatedData(tagSpots.start, collapsedSpots, preferredDangerousRoadIds),
                            )
                        }
                    }
                }
        }
    }

    /**
     * Returns false for a null road, or for a touringRoadId that is not an integer.
     */
    private fun DesignatedTouringRoad?.isPreferred(preferredDangerousRoadIds: List<Int>): Boolean {
        val touringRoadId = this?.touringRoadId ?: return false
        val id = touringRoadId.toIntOrNull() ?: return false
        return id in preferredDangerousRoadIds
    }

    /**
     * Bridges an RxJava Single into a suspend call; the result or error is delivered on the
     * Android main thread.
     */
    private suspend fun <T : Any> Single<T>.awaitResult(): T = suspendCancellableCoroutine { continuation ->
            val disposable = observeOn(AndroidSchedulers.mainThread()).subscribe(
                Consumer { continuation.resume(it) },
                Consumer { continuation.resumeWithException(it) },
            )
            // Disposing on cancellation stops the subscription when the coroutine's scope is
            // cancelled.
            continuation.invokeOnCancellation { disposable.dispose() }
        }

    /**
     * isFirstSpotStart is true only when a start was given and more than one spot remains; a
     * single collapsed entry is never flagged as the start.
     */
    private fun createDesignatedData(
        startSpot: Spot?,
        collapsedSpots: List<TourismRoadSpotCollapser.CollapsedSpot>,
        preferredTourismRoadIds: List<Int>,
    ): DesignatedRouteSearchSpotData = DesignatedRouteSearchSpotData(
            spotList = collapsedSpots.map { it.spot },
            isFirstSpotStart = startSpot != null && collapsedSpots.size > 1,
            touringRoadList = collapsedSpots.map { it.road },
            preferredTourismRoadIds = preferredTourismRoadIds,
        )

    private fun navigate(
        currentFragment: Fragment,
        routeSearchSpotData: DesignatedRouteSearchSpotData?,
    ) {
        // The coroutine may finish after the fragment is detached, so navigation is skipped when
        // it is no longer added.
        if (!currentFragment.isAdded) return

        val isFromFeatureRoadMap = currentFragment is FeatureRoadMapFragment

        // A bundle is built only when there is data or the caller is FeatureRoadMapFragment;
        // otherwise the destination gets null arguments.
        val args =
            if (routeSearchSpotData != null || isFromFeatureRoadMap) {
                RouteSearchTopFragmentArgs
                    .Builder()
                    .setDesignatedRouteSpotData(routeSearchSpotData)
                    .setIsFromFeatureRoadMap(isFromFeatureRoadMap)
                    .build()
                    .toBundle()
            } else {
                null
            }

        currentFragment.findNavController().navigate(R.id.fragment_route_search_top, args)
    }

    /**
     * Origin uses prefix "o", destination "d", and vias "v" with suffixes "", "1" … "5"; any via
     * without a parseable coordinate is skipped, so gaps in the numbering are allowed.
     */
    private fun parseSpots(query: QueryParameters): TagSpots {
        val startSpot = parseSpot(query, "o", "")
        val goalSpot = parseSpot(query, "d", "")
        val viaSpots =
            buildList {
                for (index in 0 until MAX_VIA_COUNT) {
                    val suffix = if (index == 0) "" else index.toString()
                    val spot = parseSpot(query, "v", suffix)
                    if (spot != null) {
                        add(spot)
                    }
                }
            }
        return TagSpots(
            start = startSpot,
            vias = viaSpots,
            goal = goalSpot,
        )
    }

    /**
     * The key is prefix + field + suffix, e.g. "vlat2"; no coordinate means no spot. The name
     * falls back from "name" to "nm" to RouteSpotName.Unknown.name.
     */
    private fun parseSpot(
        query: QueryParameters,
        prefix: String,
        suffix: String,
    ): Spot? {
        val coordinate =
            DeviceActionCoordinateParser.parse(
                query.get("${prefix}lat$suffix"),
                query.get("${prefix}lon$suffix"),
            ) ?: return null

        return Spot(
            name = query.get("${prefix}name$suffix") ?: query.get("${prefix}nm$suffix")
                ?: RouteSpotName.Unknown.name,
            code = query.get("${prefix}spotcode$suffix"),
            coord = coordinate,
        )
    }

    /**
     * Shown both when the point count exceeds the limit and when the use case reports
     * LIMIT_EXCEEDED.
     */
    private fun showLimitMessage(currentFragment: Fragment) {
        currentFragment.view.snack(R.string.route_search_top_tourism_road_via_limit)
    }

    /**
     * URIクエリパラメータの大文字・小文字を区別なく値を取得する。
     */
    class QueryParameters(uri: Uri) {
        /**
         * Keys are lowercased; when two names differ only in case, associate keeps the value of
         * the last one.
         */
        private val values: Map<String, String> =
            uri.queryParameterNames.associate { name ->
                name.lowercase() to uri.getQueryParameter(name)
            }

        /**
         * Lowercasing the lookup name makes "OLAT" and "olat" find the same value.
         */
        fun get(name: String): String? = values[name.lowercase()]
    }

    /**
     * Parsed spots before collapsing: start and goal may be null, and vias hold only the spots
     * that parsed.
     */
    class TagSpots(
        val start: Spot?,
        val vias: List<Spot>,
        val goal: Spot?,
    )

    companion object {
        /**
         * Adds the start and goal to zoomIndex when checking the point count.
         */
        private const val START_AND_GOAL_COUNT = 2
        /**
         * Yields six via slots, suffixes "" through "5".
         */
        private const val MAX_VIA_COUNT = 6
        private const val TOURISM_ROAD_ID = "tourismroadid"

        private const val LOG_TAG = "DeviceAction"
    }
}
