package data

import entrypoint.AutoEntryPoint

/**
 * Reaches the route distance check of the server through the app's API client (the car app's entry
 * point into the application's graph).
 */
class RouteDistanceGateway(private val entryPoint: AutoEntryPoint) {

    suspend fun checkDistance(coordinates: com.sysazo.value.CoordinateFloatListValue): RouteDistanceCheckResult =
        entryPoint.routeDistanceApi().checkDistance(coordinates)
}
