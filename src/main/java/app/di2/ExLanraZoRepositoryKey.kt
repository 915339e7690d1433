package app.di2

import com.sysazo.local.bike.infra.ExLanraZoRepository
import app.di.bindings.f0_2

/**
 * Its only content is the type argument ExLanraZoRepository given to f0_2.
 */
class ExLanraZoRepositoryKey : f0_2<ExLanraZoRepository>()
