package app.di2

import com.sysazo.local.bike.infra.EventTrafficRepository
import org.kodein.di.TypeReference

/**
 * Its only content is the type argument EventTrafficRepository given to TypeReference.
 */
class EventTrafficRepositoryKey : TypeReference<EventTrafficRepository>()
