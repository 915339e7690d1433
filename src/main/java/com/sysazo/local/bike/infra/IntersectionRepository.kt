package com.sysazo.local.bike.infra

import com.sysazo.local.bike.infra.net.api.IntersectionApi
import com.sysazo.local.bike.infra.net.response.peltaria.IntersectionResponse
import yw.u_2

class IntersectionRepository(private val intersectionApi: IntersectionApi) {

    fun searchIntersectionList(
            word: String,
            offset: Int,
            limit: Int,
    ): u_2<IntersectionResponse> {
        // Offset and limit are passed to the API unchanged, with no range check here.
        return intersectionApi.searchIntersection(word, offset, limit)
    }

}
