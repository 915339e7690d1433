package com.sysazo.components.map3.options.access.loader.common.value.quadetix

/**
 * What a QuadeTix request asks for: the data set and the path and query parameters added to its
 * URLs. Cached data is stored under [keyName] with [dbKeyInfo], so data fetched with other
 * parameters is not taken for it.
 */
data class NTQuadeTixKey(
    val dataId: String,
    val queryParameters: Map<String, String> = emptyMap(),
    val pathParameters: Map<String, String> = emptyMap()
) {
    val keyName: String get() = dataId

    val pathParam: Map<String, String> get() = pathParameters

    val queryParam: Map<String, String> get() = queryParameters

    /**
     * The parameters in a fixed (sorted) order, e.g. "path{a=1}query{b=2}".
     */
    val dbKeyInfo: String
        get() = "path" + pathParameters.toSortedMap() + "query" + queryParameters.toSortedMap()
}
