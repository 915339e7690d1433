package app.di2

import com.sysazo.local.bike.infra.StationRepository

/**
 * Type key for StationRepository; the generic argument is what keys it.
 */
class StationRepositoryKey : org.kodein.di.TypeReference<StationRepository>()
