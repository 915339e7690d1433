package app.di2

import com.sysazo.local.bike.infra.net.api.IntersectionApi
import org.kodein.di.TypeReference

/**
 * Its only content is the type argument IntersectionApi given to TypeReference.
 */
class IntersectionRepositoryApiToken : TypeReference<IntersectionApi>()
