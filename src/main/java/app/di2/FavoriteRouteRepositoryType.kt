package app.di2

import app.di.bindings.TypeToken
import com.sysazo.local.bike.infra.FavoriteRouteRepository

/**
 * Subclassing keeps FavoriteRouteRepository visible at runtime as the superType argument.
 */
class FavoriteRouteRepositoryType : TypeToken<FavoriteRouteRepository>()
