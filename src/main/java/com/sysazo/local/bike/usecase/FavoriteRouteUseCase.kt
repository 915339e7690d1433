/*
 * Fetches favorite routes through FavoriteRouteRepository, returning the repository's Result
 * unchanged.
 */
package com.sysazo.local.bike.usecase

import com.sysazo.local.bike.data.my.FavoriteRoute
import com.sysazo.local.bike.infra.FavoriteRouteRepository

class FavoriteRouteUseCase(
    private val repository: FavoriteRouteRepository
) {
    suspend fun fetchFavoriteRoutes(): Result<List<FavoriteRoute>> = repository.fetchFavoriteRoutes()
}
