package app.di2

import com.sysazo.local.bike.infra.LegacySpotHistoryRepository
import app.di.bindings.f0_2

/**
 * Its only content is the type argument LegacySpotHistoryRepository given to f0_2.
 */
class LegacySpotHistoryRepositoryKey : f0_2<LegacySpotHistoryRepository>()
