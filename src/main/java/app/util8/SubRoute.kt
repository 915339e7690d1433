/*
 * Collects a sub-route's links by index, dropping any index whose link is null.
 */
package app.util8

import com.sysazo.components.routesearch.route.NTNvRouteLink
import com.sysazo.components.routesearch.route.NTNvSubRoute

fun NTNvSubRoute.getSubRouteLinks(): List<NTNvRouteLink> =
    (0 until links.size).mapNotNull { index ->
        getLink(index)
    }
