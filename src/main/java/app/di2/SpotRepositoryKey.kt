package app.di2

import com.sysazo.local.bike.infra.SpotRepository

/**
 * Type key for SpotRepository; the generic argument is what keys it.
 */
class SpotRepositoryKey : org.kodein.di.TypeReference<SpotRepository>()
