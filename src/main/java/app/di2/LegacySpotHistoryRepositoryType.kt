package app.di2

import com.sysazo.local.bike.infra.LegacySpotHistoryRepository

/**
 * This named subclass keeps LegacySpotHistoryRepository in its generic superclass, so the type
 * argument survives erasure.
 */
class LegacySpotHistoryRepositoryType() : fz.f0_2<LegacySpotHistoryRepository>() {
}
