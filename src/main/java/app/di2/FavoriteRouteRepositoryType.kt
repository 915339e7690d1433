/*
 * Kodein type token that captures FavoriteRouteRepository through its generic superclass.
 */
package app.di2

import org.kodein.di.TypeReference
import com.sysazo.local.bike.infra.FavoriteRouteRepository

class FavoriteRouteRepositoryType : TypeReference<FavoriteRouteRepository>()
