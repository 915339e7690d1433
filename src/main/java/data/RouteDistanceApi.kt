package data

import com.sysazo.value.CoordinateFloatListValue
import retrofit2.http.Body
import retrofit2.http.POST

/**
 * The server's route distance check: given the points of a planned route (current position, vias,
 * goal), it answers whether the route may be searched; a message tells why not. The path
 * "route/distance/check" under the app's base URL is the plain name of the call.
 */
interface RouteDistanceApi {
    @POST("route/distance/check")
    suspend fun checkDistance(@Body coordinates: CoordinateFloatListValue): RouteDistanceCheckResult
}
