package app.di2

import com.sysazo.local.bike.infra.RouteSettingRepository

/**
 * Type key for RouteSettingRepository; the generic argument is what keys it.
 */
class RouteSettingRepositoryKey : org.kodein.di.TypeReference<RouteSettingRepository>()
