/*
 * Captures RouteSpotRepository as a runtime generic type for Kodein lookups.
 */
package app.di2

import com.sysazo.local.bike.infra.RouteSpotRepository

class RouteSpotRepositoryTypeToken : org.kodein.di.TypeReference<RouteSpotRepository>()
