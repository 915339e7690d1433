/*
 * Wraps the opinion network API in a repository whose methods each make one API call and return
 * its RxJava Single unchanged. Only the archive-carrying route opinion does work of its own,
 * turning the bytes into a request body first.
 */
package com.sysazo.local.bike.infra

import com.sysazo.local.bike.data.opinion.OpinionResponse
import com.sysazo.local.bike.data.opinion.RouteOpinionWebViewData
import com.sysazo.local.bike.data.support.SupportUrlsResponse
import com.sysazo.local.bike.infra.net.api.OpinionApi
import okhttp3.MediaType.Companion.toMediaTypeOrNull
import okhttp3.RequestBody.Companion.toRequestBody
import io.reactivex.Single

class OpinionRepository {
    private val api: OpinionApi

    constructor(api: OpinionApi) {
        this.api = api
    }

    public fun sendRouteOpinion(
        archive: ByteArray?,
        comment: String,
        point: String,
        name: String? = null,
        route: String? = null,
        asp: String? = null
    ): Single<OpinionResponse> {
        // A present archive is sent whole as an octet-stream body (offset 0, length archive.size).
        // With no archive, an empty body with no media type is sent, so the API call still gets a
        // body.
        val body = if (archive != null) {
            archive.toRequestBody(
                "application/octet-stream".toMediaTypeOrNull(),
                0,
                archive.size
            )
        } else {
            "".toRequestBody()
        }
        return api.sendRouteOpinion(body, comment, point, name, route, asp)
    }

    public fun sendRouteOpinion(data: String): Single<RouteOpinionWebViewData> {
        return api.sendRouteOpinion(data)
    }

    public fun getSupportUrl(): Single<SupportUrlsResponse> {
        return api.getSupportUrl()
    }

    public fun sendOpinion(
        opinion: String,
        title: String?,
        routeReq: String?
    ): Single<OpinionResponse> {
        return api.sendOpinion(mapOf("opinion" to opinion), title, routeReq)
    }
}
