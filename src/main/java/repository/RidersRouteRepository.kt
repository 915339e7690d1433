package repository

import android.content.Context
import com.google.gson.Gson
import com.sysazo.local.bike.infra.net.url.AppUrls
import com.sysazo.value.ridersroute.ridersroute.RidersRouteDetail
import com.sysazo.value.ridersroute.ridersroute.RidersRouteResponse
import okhttp3.HttpUrl.Companion.toHttpUrl
import org.kodein.di.KodeinAware
import org.kodein.di.direct
import org.kodein.di.generic.instance

/**
 * The car app's saved routes: the rider's riders routes and route plans from the app's riders
 * route API (the path and query of the phone's MyRouteApi), and a route's points from its route
 * file. Failures reach the caller as exceptions.
 */
class RidersRouteRepository(context: Context) {

    private val appUrls: AppUrls by lazy {
        (context.applicationContext as KodeinAware).kodein.direct.instance<AppUrls>()
    }

    /** The saved riders routes and route plans, in Tokyo datum degrees; null on an empty answer. */
    suspend fun getRidersRoutes(): RidersRouteResponse? =
        AppApiClient.get(
            appUrls.baseUrl,
            "riders/myroutes/get",
            mapOf("limit" to "100", "offset" to "0", "datum" to "tokyo", "unit" to "degree"),
            RidersRouteResponse::class.java,
            gson
        )

    /** The points of the route whose file lies at [url]. */
    suspend fun getRidersRouteDetail(url: String): RidersRouteDetail? =
        AppApiClient.get(url.toHttpUrl(), RidersRouteDetail::class.java, gson)

    private companion object {
        /** The route values name their snake_case keys themselves. */
        private val gson = Gson()
    }
}
