package app.di2

import com.sysazo.local.bike.infra.RoadLinkedAdRepository
import org.kodein.di.TypeReference

/**
 * Its only content is the type argument RoadLinkedAdRepository given to TypeReference.
 */
class RoadLinkedAdRepositoryKey : TypeReference<RoadLinkedAdRepository>()
