package com.sysazo.local.bike.infra.net.response.routesearch

/**考慮する交通情報*/
enum class RequestRouteTrafficType(val value: String) {
    /**リアルタイム・規制情報*/
    ON("on"),

    /**統計値*/
    PROBE("probe")
}
