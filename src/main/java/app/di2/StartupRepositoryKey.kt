package app.di2

import com.sysazo.local.bike.infra.StartupRepository
import org.kodein.di.TypeReference

/**
 * Its only content is the type argument StartupRepository given to TypeReference.
 */
class StartupRepositoryKey : TypeReference<StartupRepository>()
