/*
 * Fetches favorite routes through safeCall and converts each FavoriteRouteBean into a
 * FavoriteRoute, returning the list as a Result.
 */
package com.sysazo.local.bike.infra

import com.sysazo.local.bike.data.my.FavoriteRoute
import com.sysazo.local.bike.data.my.FavoriteRouteBean
import com.sysazo.local.bike.data.my.toFavoriteRoute
import com.sysazo.local.bike.infra.net.api.MyRouteApi
import com.sysazo.local.bike.infra.net.response.safeCall

class FavoriteRouteRepository(private val api: MyRouteApi) {

    /**
     * A failure passes through map unchanged, while a success whose items is null becomes an empty
     * list.
     */
    suspend fun fetchFavoriteRoutes(): Result<List<FavoriteRoute>> =
        safeCall { api.fetchFavoriteRoutes() }.map { response ->
            response.items?.map(FavoriteRouteBean::toFavoriteRoute).orEmpty()
        }
}
