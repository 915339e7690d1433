package app.di2

import com.sysazo.local.bike.infra.ExLanraZoRepository
import org.kodein.di.TypeReference

/**
 * Its only content is the type argument ExLanraZoRepository given to TypeReference.
 */
class ExLanraZoRepositoryKey : TypeReference<ExLanraZoRepository>()
