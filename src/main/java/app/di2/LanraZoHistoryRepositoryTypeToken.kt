package app.di2

import com.sysazo.local.bike.infra.LanraZoHistoryRepository

/**
 * Type key for LanraZoHistoryRepository, carried in the superclass type argument.
 */
class LanraZoHistoryRepositoryTypeToken : org.kodein.di.TypeReference<LanraZoHistoryRepository>()
