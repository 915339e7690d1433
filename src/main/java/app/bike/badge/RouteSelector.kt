/*
 * Picks and orders the car routes to show from a route search session. Identifiers are filtered
 * against the user's jam-avoidance and variation settings, and the fastest suitable one becomes
 * the recommended head of the list. The rest follow by travel time, with routes of the recommended
 * route's road type first, and entries flagged by the filter provider are then moved up to sit
 * right after the head.
 */
package app.bike.badge

import app.di2.UserSettingsRouteFilterProvider
import app.routesearch.RouteSearchSession
import com.sysazo.components.routesearch.route.NTCarRouteSummary
import com.sysazo.components.routesearch.route.NTRouteSummary
import com.sysazo.components.routesearch.search.NTCarRouteSearchParam.NTCarRouteSearchPriority
import com.sysazo.components.routesearch.search.NTCarSection
import com.sysazo.local.bike.data.route.RoutePriority
import com.sysazo.local.bike.presentation.routesearch.result.item.RouteSummaryItemViewModel
import com.sysazo.local.bike.usecase.RouteSettingUseCase

object RouteSelector {

    /**
     * ユーザーの設定に基づいてベストルート＋代替ルートを選定します。
     * View（XML）に依存しないピュアなビジネスロジックです。
     */
    fun selectBestRoutes(
        route: RouteSearchSession,
        routeSettingUseCase: RouteSettingUseCase
    ): List<NTRouteSummary.RouteSearchIdentifier> {
        // isUserSettingPriority compares the route's jam-avoidance value: NONE when the setting is
        // off, DEFAULT when on, as the route search sets it.
        val isNotRequestJam = !routeSettingUseCase.isUseJamAvoidance
        val userJamAvoidance = if (isNotRequestJam) NTCarSection.JamAvoidance.NONE.value else NTCarSection.JamAvoidance.DEFAULT.value
        val userSettingPriority = routeSettingUseCase.routeVariationSetting

        val identifiers = mutableListOf<NTRouteSummary.RouteSearchIdentifier>()
        // A null identifier list leaves identifiers empty, which ends in an empty result below;
        // every identifier must be a CarSearchIdentifier or the cast throws.
        route.getRouteIdentifiers()
            ?.map { it as NTCarRouteSummary.CarSearchIdentifier }
            ?.filterTo(identifiers) {
                // Routes matching the settings, and scenic or congestion-avoiding ones, are kept
                // even when an equal one is already in the list.
                if (RouteSummaryItemViewModel.isUserSettingPriority(
                        it,
                        userSettingPriority,
                        userJamAvoidance
                    )
                ) {
                    return@filterTo true
                } else {
                    if (it.priority == RoutePriority.SCENIC.priority.value
                        || it.priority == RoutePriority.AVOID_CONGESTION.priority.value
                    ) {
                        return@filterTo true
                    }
                }
                // Any other route is added only if an equal one is not already in the list
                return@filterTo identifiers.none { added -> added == it }
            }

        // The recommended route is the fastest DEFAULT or RECOMMEND route at depth 0; a route with
        // no summary counts as Int.MAX_VALUE, so any timed route beats it.
        var recommendIdentifier: NTRouteSummary.RouteSearchIdentifier? =
            identifiers.filter { it.priority == NTCarRouteSearchPriority.DEFAULT.value || it.priority == NTCarRouteSearchPriority.RECOMMEND.value }
                .filter { (it as NTCarRouteSummary.CarSearchIdentifier).depth == 0 }
                .minByOrNull {
                    route.findRouteSummary(it)?.time ?: Int.MAX_VALUE
                }

        // With no such candidate, the fastest of all kept routes is used; only an empty list gives
        // no result.
        if (recommendIdentifier == null) {
            recommendIdentifier = identifiers.minByOrNull {
                route.findRouteSummary(it)?.time ?: Int.MAX_VALUE
            }
            if (recommendIdentifier == null) return emptyList()
        }

        val newRoutes = mutableListOf<NTRouteSummary.RouteSearchIdentifier>()
        newRoutes.add(recommendIdentifier)

        // Every entry equal to the recommended route is dropped, so it does not appear twice.
        val list = identifiers.sortedBy { route.findRouteSummary(it)?.time ?: Int.MAX_VALUE }
            .filter { it != recommendIdentifier }

        val recommendSummary = route.findRouteSummary(recommendIdentifier) as? NTCarRouteSummary
        val isHighwayRecommend = recommendSummary?.let { RouteSummaryItemViewModel.isHighwayRoute(it) }
        // Routes of the same road type (highway or not) as the recommended route come first
        newRoutes.addAll(
            list.sortedWith(
                compareByDescending<NTRouteSummary.RouteSearchIdentifier> {
                    val summary = route.findRouteSummary(it) as? NTCarRouteSummary
                    summary != null && RouteSummaryItemViewModel.isHighwayRoute(summary) == isHighwayRecommend
                }
            )
        )

        val isScenic = UserSettingsRouteFilterProvider(1)
        val atTopPriorityHandling: (List<NTRouteSummary.RouteSearchIdentifier>) -> List<NTRouteSummary.RouteSearchIdentifier> =
            { items ->
                if (items.size < 3) items
                else {
                    val top = items.first()
                    // Lists under three entries stay as they are; otherwise the head stays, and
                    // the rest are split by the provider's Boolean result, true ones first, each
                    // part keeping its order.
                    val scenic = items.drop(1).partition { isScenic(it) as Boolean }
                    listOf(top) + scenic.first + scenic.second
                }
            }

        return atTopPriorityHandling(newRoutes)
    }
}
