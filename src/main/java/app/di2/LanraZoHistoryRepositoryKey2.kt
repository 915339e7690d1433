package app.di2

import com.sysazo.local.bike.infra.LanraZoHistoryRepository

/**
 * Type reference used as a unique key for binding and resolving
 * instances of type [LanraZoHistoryRepository].
 */
class LanraZoHistoryRepositoryKey2 : org.kodein.di.TypeReference<LanraZoHistoryRepository>()
