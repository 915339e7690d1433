/*
 * Fetches published rider routes through the route API, wrapping each call in safeCall and handing
 * back Kotlin Result values instead of throwing. Fetching one route by ID turns the share response
 * into a route with detail. Querying maps a condition object onto the API's query parameters and
 * drops non-positive minimums.
 */
package com.sysazo.local.bike.infra

import com.sysazo.local.bike.data.my.PublishedRidersRouteQueryCondition
import com.sysazo.local.bike.data.my.PublishedRidersRouteShareResponse
import com.sysazo.local.bike.data.my.PublishedRidersRouteWithDetail
import com.sysazo.local.bike.data.my.PublishedRidersRoutesQueryResponse
import com.sysazo.local.bike.data.my.toPublishedRidersRouteWithDetail
import com.sysazo.local.bike.infra.net.api.MyRouteApi
import com.sysazo.local.bike.infra.net.response.safeCall

class PublishedRidersRouteRepository {
    private val api: MyRouteApi

    constructor(api: MyRouteApi) {
        this.api = api
    }

    public suspend fun fetchPublicRouteWithDetail(publicRouteId: String): Result<PublishedRidersRouteWithDetail> {
        val shareResult: Result<*> = safeCall { api.fetchPublicRidersRoute(publicRouteId) }
        if (shareResult.isSuccess) {
            try {
                // The result is cast to the share response and converted. A null conversion
                // becomes an IllegalStateException, and that or a failed cast is caught below and
                // returned as a failure rather than thrown.
                val publishedRidersRouteWithDetail: PublishedRidersRouteWithDetail =
                    (shareResult.getOrThrow() as PublishedRidersRouteShareResponse).toPublishedRidersRouteWithDetail()
                        ?: throw IllegalStateException("みんなのルート取得に失敗しました: route が空です")
                return Result.success(publishedRidersRouteWithDetail)
            } catch (e: Throwable) {
                return Result.failure(e)
            }
        }
        // Reached only when the call failed, so the Result holds an exception and it is passed on
        // as the failure.
        return Result.failure(shareResult.exceptionOrNull()!!)
    }

    public suspend fun queryPublishedRoutes(condition: PublishedRidersRouteQueryCondition): Result<PublishedRidersRoutesQueryResponse> {
        return safeCall {
            // A minimum distance or time of zero or below is sent as null, so that bound is not
            // applied: distanceMinKm 0 gives null, and 5 gives 5. Maximums and the other fields
            // are passed as they are.
            api.queryPublishedRoutes(
                condition.keyword,
                condition.offset,
                condition.limit,
                condition.displacementCcMax,
                if (condition.distanceMinKm > 0) condition.distanceMinKm else null,
                condition.distanceMaxKm,
                if (condition.timeMinHour > 0) condition.timeMinHour else null,
                condition.timeMaxHour
            )
        }
    }
}
