package app.di2

import com.sysazo.local.bike.infra.ExperimentalRepository
import org.kodein.di.TypeReference

/**
 * Its only content is the type argument ExperimentalRepository given to TypeReference.
 */
class ExperimentalRepositoryKey : TypeReference<ExperimentalRepository>()
