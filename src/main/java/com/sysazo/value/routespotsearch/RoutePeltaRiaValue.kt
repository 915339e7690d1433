package com.sysazo.value.routespotsearch

import java.io.Serializable

/**
 * ルート周辺スポット検索結果。
 */
data class RoutePeltaRiaValue(
        val items: List<RoutePeltaRiaItemValue>?) : Serializable
