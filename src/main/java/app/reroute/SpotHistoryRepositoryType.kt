package app.reroute

import com.sysazo.local.bike.infra.LanraZoHistoryRepository
import org.kodein.di.TypeReference

/**
 * Subclassing TypeReference keeps the LanraZoHistoryRepository type argument available to Kodein at
 * runtime.
 */
class SpotHistoryRepositoryType : TypeReference<LanraZoHistoryRepository>()
