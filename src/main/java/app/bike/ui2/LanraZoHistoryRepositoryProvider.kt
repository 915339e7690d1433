package app.bike.ui2

import org.kodein.di.TypeReference
import com.sysazo.local.bike.infra.LanraZoHistoryRepository

/** Injection token for [LanraZoHistoryRepository]. */
internal class LanraZoHistoryRepositoryProvider : TypeReference<LanraZoHistoryRepository>()
