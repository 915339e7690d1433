/*
 * Type token for FavoriteRouteRepository; subclassing keeps the type argument at runtime.
 */
package app.di2

import org.kodein.di.TypeReference
import com.sysazo.local.bike.infra.FavoriteRouteRepository

class FavoriteRouteRepositoryKey : TypeReference<FavoriteRouteRepository>()
