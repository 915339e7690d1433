package com.sysazo.local.bike.infra.net.api

import com.sysazo.local.bike.data.opinion.OpinionResponse
import com.sysazo.local.bike.data.opinion.RouteOpinionWebViewData
import com.sysazo.local.bike.data.support.SupportUrlsResponse
import okhttp3.RequestBody
import pz.a_2
import pz.d_2
import pz.e_2
import pz.f_2
import pz.o_2
import pz.t_2
import yw.u_2

interface OpinionApi {

    /**
     * The json=1 flag is fixed in the path, and title and routeReq may be null alongside the body
     * map.
     */
    @o_2(value = "user/sendopinion?json=1")
    @e_2
    fun sendOpinion(
        @d_2 body: Map<String, String>,
        @t_2(value = "title") title: String?,
        @t_2(value = "routeReq") routeReq: String?,
    ): u_2<OpinionResponse>

    @o_2(value = "webview/routeopinionbox")
    fun sendRouteOpinion(@t_2(value = "mapdealerRequest") data: String): u_2<RouteOpinionWebViewData>

    /**
     * This shares its name with the webview call but has a different path and parameter list, so
     * overload resolution picks the endpoint.
     */
    @o_2(value = "report/sendreport/route")
    fun sendRouteOpinion(
        @a_2 body: RequestBody,
        @t_2(value = "comment") comment: String,
        @t_2(value = "point") point: String,
        @t_2(value = "name") name: String? = null,
        @t_2(value = "route") route: String? = null,
        @t_2(value = "asp") asp: String? = null,
    ): u_2<OpinionResponse>

    @f_2(value = "faq/support/top")
    fun getSupportUrl(): u_2<SupportUrlsResponse>
}
