package usecase

import com.sysazo.value.CoordinateFloatListValue
import data.RouteDistanceCheckResult
import data.RouteDistanceGateway

/**
 * Asks whether a route through the given points may be searched before a via is added or the goal
 * changed; a result with a message means no, with the reason to show.
 */
class CheckRouteDistanceUseCase(private val gateway: RouteDistanceGateway) {

    suspend fun execute(coordinates: CoordinateFloatListValue): RouteDistanceCheckResult =
        gateway.checkDistance(coordinates)
}
