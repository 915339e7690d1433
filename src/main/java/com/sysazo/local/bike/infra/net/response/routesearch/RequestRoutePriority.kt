/*
 * Lists the route priority values for requests; only recommend exists.
 */
package com.sysazo.local.bike.infra.net.response.routesearch

enum class RequestRoutePriority(val value: String) {
    /**推奨*/
    RECOMMEND("recommend")
}
