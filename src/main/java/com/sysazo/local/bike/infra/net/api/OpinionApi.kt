/*
 * Describes, as Retrofit endpoints, how user feedback is posted and support links are fetched;
 * each call yields one parsed response, or an error, through an RxJava Single.
 */
package com.sysazo.local.bike.infra.net.api

import com.sysazo.local.bike.data.opinion.OpinionResponse
import com.sysazo.local.bike.data.opinion.RouteOpinionWebViewData
import com.sysazo.local.bike.data.support.SupportUrlsResponse
import okhttp3.RequestBody
import retrofit2.http.Body
import retrofit2.http.FieldMap
import retrofit2.http.FormUrlEncoded
import retrofit2.http.GET
import retrofit2.http.POST
import retrofit2.http.Query
import io.reactivex.Single

interface OpinionApi {

    /**
     * Map entries go out as form fields in the body, while title and routeReq go in the query
     * string; a null value drops that query parameter.
     */
    @POST(value = "user/sendopinion?json=1")
    @FormUrlEncoded
    fun sendOpinion(
        @FieldMap body: Map<String, String>,
        @Query(value = "title") title: String?,
        @Query(value = "routeReq") routeReq: String?,
    ): Single<OpinionResponse>

    @POST(value = "webview/routeopinionbox")
    fun sendRouteOpinion(@Query(value = "mapdealerRequest") data: String): Single<RouteOpinionWebViewData>

    /**
     * Same name as the method above but a different path; the overload is picked by argument
     * types, and the RequestBody is sent as given.
     */
    @POST(value = "report/sendreport/route")
    fun sendRouteOpinion(
        @Body body: RequestBody,
        @Query(value = "comment") comment: String,
        @Query(value = "point") point: String,
        @Query(value = "name") name: String? = null,
        @Query(value = "route") route: String? = null,
        @Query(value = "asp") asp: String? = null,
    ): Single<OpinionResponse>

    @GET(value = "faq/support/top")
    fun getSupportUrl(): Single<SupportUrlsResponse>
}
