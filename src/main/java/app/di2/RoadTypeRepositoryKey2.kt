package app.di2

import com.sysazo.local.bike.infra.RoadTypeRepository

/**
 * A type token representing the key used for binding [RoadTypeRepository].
 */
class RoadTypeRepositoryKey2 : org.kodein.di.TypeReference<RoadTypeRepository>()
