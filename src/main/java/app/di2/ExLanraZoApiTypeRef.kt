package app.di2

import com.sysazo.local.bike.infra.net.api.ExLanraZoApi

/**
 * Type key for ExLanraZoApi; the generic argument is what keys it.
 */
class ExLanraZoApiTypeRef : org.kodein.di.TypeReference<ExLanraZoApi>()
