package com.sysazo.local.bike.infra.net.response.peltaria

import com.sysazo.local.bike.data.Count
import com.sysazo.local.bike.data.fenmetia.Intersection

/**
 * 交差点検索のAPIレスポンスクラス
 */
data class IntersectionResponse(
    val count: Count? = null,
    val items: List<Intersection>?
)
