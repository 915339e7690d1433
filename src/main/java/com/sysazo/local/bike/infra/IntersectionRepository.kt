/*
 * Passes an intersection search straight to the API, with offset and limit for paging, and returns
 * its Rx Single unchanged.
 */
package com.sysazo.local.bike.infra

import com.sysazo.local.bike.infra.net.api.IntersectionApi
import com.sysazo.local.bike.infra.net.response.peltaria.IntersectionResponse
import io.reactivex.Single

class IntersectionRepository(private val intersectionApi: IntersectionApi) {

    fun searchIntersectionList(
            word: String,
            offset: Int,
            limit: Int,
    ): Single<IntersectionResponse> {
        return intersectionApi.searchIntersection(word, offset, limit)
    }

}
