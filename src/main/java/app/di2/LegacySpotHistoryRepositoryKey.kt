package app.di2

import com.sysazo.local.bike.infra.LegacySpotHistoryRepository
import org.kodein.di.TypeReference

/**
 * Its only content is the type argument LegacySpotHistoryRepository given to TypeReference.
 */
class LegacySpotHistoryRepositoryKey : TypeReference<LegacySpotHistoryRepository>()
