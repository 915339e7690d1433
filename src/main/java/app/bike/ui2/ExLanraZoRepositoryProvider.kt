package app.bike.ui2

import org.kodein.di.TypeReference
import com.sysazo.local.bike.infra.ExLanraZoRepository

/** Injection token for [ExLanraZoRepository]. */
internal class ExLanraZoRepositoryProvider : TypeReference<ExLanraZoRepository>()
