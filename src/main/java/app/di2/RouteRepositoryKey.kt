package app.di2

import com.sysazo.local.bike.infra.RouteRepository

/**
 * Type key for RouteRepository; the generic argument is what keys it.
 */
class RouteRepositoryKey : org.kodein.di.TypeReference<RouteRepository>()
