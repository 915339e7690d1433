package app.di2

import org.kodein.di.TypeReference
import com.sysazo.local.bike.infra.LanraZoHistoryRepository

/**
 * Subclassing keeps LanraZoHistoryRepository as a runtime type argument, read through superType.
 */
class LanraZoHistoryRepositoryType : TypeReference<LanraZoHistoryRepository>()
