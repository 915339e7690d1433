package app.di2

import app.di.bindings.TypeToken
import com.sysazo.local.bike.infra.FavoriteRouteRepository

/**
 * Type token for FavoriteRouteRepository; subclassing keeps the type argument past erasure.
 */
class FavoriteRouteRepositoryKey : TypeToken<FavoriteRouteRepository>()
