package app.di2

import com.sysazo.local.bike.infra.LanraZoHistoryRepository

/**
 * Type key for LanraZoHistoryRepository, carried in the superclass type argument.
 */
class LanraZoHistoryRepositoryTypeToken : fz.f0_2<LanraZoHistoryRepository>()
