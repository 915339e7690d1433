package app.di2

import app.di.bindings.TypeToken
import com.sysazo.local.bike.infra.LanraZoHistoryRepository

/**
 * Subclassing keeps LanraZoHistoryRepository as a runtime type argument, read through superType.
 */
class LanraZoHistoryRepositoryType : TypeToken<LanraZoHistoryRepository>()
