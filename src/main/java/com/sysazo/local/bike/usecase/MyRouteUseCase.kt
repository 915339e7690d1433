/*
 * Thin layer over MyRouteRepository for fetching, registering, updating and deleting riders'
 * routes. Each call forwards to the matching repository method. The register and update calls also
 * read routeSettingUseCase.searchDisplacement() at call time and pass it along, so a setting
 * change affects the next save without rebuilding this object.
 */
package com.sysazo.local.bike.usecase

import com.sysazo.local.bike.data.my.MyRoute
import com.sysazo.local.bike.data.my.MyRouteCoordinates
import com.sysazo.local.bike.data.my.RidersRouteDetail
import com.sysazo.local.bike.data.my.RidersRouteResult
import com.sysazo.local.bike.data.route.RoutePriority
import com.sysazo.local.bike.infra.MyRouteRepository
import com.sysazo.local.bike.infra.net.response.CallResult

class MyRouteUseCase(
    private val repository: MyRouteRepository,
    private val routeSettingUseCase: RouteSettingUseCase,
) {

    suspend fun fetchRouteDetail(url: String): CallResult<RidersRouteDetail> {
        return repository.fetchRouteDetail(url)
    }

    suspend fun fetchRidersMyRoutes() = repository.fetchRidersMyRoutes()

    /**
     * Registers with only the route and the visibility flag; no coordinates, priority or route
     * result are sent.
     */
    suspend fun registerRidersMyRouteAsNew(
        myRoute: MyRoute,
        isPublic: Boolean,
    ) = repository.registerRidersMyRouteAsNew(myRoute, isPublic, routeSettingUseCase.searchDisplacement())

    /**
     * Null defaults for priority and routeResult are forwarded as they are. The displacement goes
     * in before routeResult to match the repository's parameter order.
     */
    suspend fun registerRidersMyRoute(
        myRoute: MyRoute,
        coordinates: MyRouteCoordinates,
        priority: RoutePriority? = null,
        routeResult: RidersRouteResult? = null,
    ) = repository.registerRidersMyRoute(
        myRoute,
        coordinates,
        priority,
        routeSettingUseCase.searchDisplacement(),
        routeResult,
    )

    suspend fun updateRidersMyRoute(
        myRoute: MyRoute,
        isPublic: Boolean,
        coordinates: MyRouteCoordinates? = null,
        priority: RoutePriority? = null,
        routeResult: RidersRouteResult? = null,
    ) = repository.updateRidersMyRoute(
        myRoute,
        isPublic,
        coordinates,
        priority,
        routeSettingUseCase.searchDisplacement(),
        routeResult,
    )

    suspend fun deleteRidersMyRoute(
        myRoute: MyRoute,
    ) = repository.deleteRidersMyRoute(myRoute)
}
