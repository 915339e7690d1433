/*
 * Subclasses Kodein's TypeReference so DetourRouteAdRepository can be captured as a type token.
 */
package app.di2

import com.sysazo.local.bike.infra.net.DetourRouteAdRepository

class DetourRouteAdRepositoryType : org.kodein.di.TypeReference<DetourRouteAdRepository>()
