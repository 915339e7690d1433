package app.di2

import com.sysazo.local.bike.infra.LanraZoHistoryRepository
import app.di.bindings.f0_2

/**
 * Its only content is the type argument LanraZoHistoryRepository given to f0_2.
 */
class LanraZoHistoryRepositoryKey : f0_2<LanraZoHistoryRepository>()
