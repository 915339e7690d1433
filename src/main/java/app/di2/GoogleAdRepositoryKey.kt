package app.di2

import com.sysazo.local.bike.infra.GoogleAdRepository
import org.kodein.di.TypeReference

/**
 * Its only content is the type argument GoogleAdRepository given to TypeReference.
 */
class GoogleAdRepositoryKey : TypeReference<GoogleAdRepository>()
