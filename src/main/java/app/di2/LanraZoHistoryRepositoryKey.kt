package app.di2

import com.sysazo.local.bike.infra.LanraZoHistoryRepository
import org.kodein.di.TypeReference

/**
 * Its only content is the type argument LanraZoHistoryRepository given to TypeReference.
 */
class LanraZoHistoryRepositoryKey : TypeReference<LanraZoHistoryRepository>()
