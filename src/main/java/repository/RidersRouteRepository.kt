package repository

import android.content.Context
import com.google.gson.Gson
import com.sysazo.local.bike.infra.net.RequestHeader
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
 * file. The list is the member's own, so it goes with the app's API request headers (the stored
 * cookie and auth headers, as the phone's API client sends them). Failures reach the caller as
 * exceptions.
 */
class RidersRouteRepository(private val context: Context) {

    private val appUrls: AppUrls by lazy {
        (context.applicationContext as KodeinAware).kodein.direct.instance<AppUrls>()
    }
    private val requestHeader: RequestHeader by lazy {
        (context.applicationContext as KodeinAware).kodein.direct.instance<RequestHeader>()
    }

    /** The saved riders routes and route plans, in Tokyo datum degrees; null on an empty answer. */
    suspend fun getRidersRoutes(): RidersRouteResponse? =
        AppApiClient.get(
            appUrls.baseUrl,
            "riders/myroutes/get",
            mapOf("limit" to "100", "offset" to "0", "datum" to "tokyo", "unit" to "degree"),
            RidersRouteResponse::class.java,
            gson,
            requestHeader.contentsRequestHeader(context.applicationContext, true)
        )

    /** The points of the route whose file lies at [url]. */
    suspend fun getRidersRouteDetail(url: String): RidersRouteDetail? =
        AppApiClient.get(url.toHttpUrl(), RidersRouteDetail::class.java, gson)

    private companion object {
        /** The route values name their snake_case keys themselves. */
        private val gson = Gson()
    }
}
