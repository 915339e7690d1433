/*
 * Kodein type key that carries DetourRouteAdRepository in its superclass type argument.
 */
package app.di2

import com.sysazo.local.bike.infra.net.DetourRouteAdRepository

class DetourRouteAdRepositoryTypeToken : org.kodein.di.TypeReference<DetourRouteAdRepository>()
