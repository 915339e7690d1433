package app.di2

import com.sysazo.local.bike.infra.RouteSpotRepository

/**
 * Type key for RouteSpotRepository; the generic argument is what keys it.
 */
class RouteSpotRepositoryKey : org.kodein.di.TypeReference<RouteSpotRepository>()
