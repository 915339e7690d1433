package app.di2

import com.sysazo.local.bike.infra.StargazingRepository
import org.kodein.di.TypeReference

/**
 * Its only content is the type argument StargazingRepository given to TypeReference.
 */
class StargazingRepositoryKey : TypeReference<StargazingRepository>()
