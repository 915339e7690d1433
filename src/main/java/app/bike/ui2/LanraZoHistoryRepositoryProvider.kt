package app.bike.ui2

import app.di.bindings.TypeToken
import com.sysazo.local.bike.infra.LanraZoHistoryRepository

/** Injection token for [LanraZoHistoryRepository]. */
internal class LanraZoHistoryRepositoryProvider : TypeToken<LanraZoHistoryRepository>()
