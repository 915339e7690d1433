package app.di2

import com.sysazo.local.bike.infra.net.api.EventTrafficApi
import org.kodein.di.TypeReference

/**
 * Its only content is the type argument EventTrafficApi given to TypeReference.
 */
class EventTrafficApiKey : TypeReference<EventTrafficApi>()
