package app.bike.ui2

import app.di.bindings.TypeToken
import com.sysazo.local.bike.infra.ExLanraZoRepository

/** Injection token for [ExLanraZoRepository]. */
internal class ExLanraZoRepositoryProvider : TypeToken<ExLanraZoRepository>()
