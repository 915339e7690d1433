package app.di2

import com.sysazo.local.bike.infra.RoadTypeRepository

/**
 * Type key for RoadTypeRepository; the generic argument is what keys it.
 */
class RoadTypeRepositoryKey : org.kodein.di.TypeReference<RoadTypeRepository>()
