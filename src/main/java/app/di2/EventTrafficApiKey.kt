package app.di2

import com.sysazo.local.bike.infra.net.api.EventTrafficApi
import app.di.bindings.f0_2

/**
 * Its only content is the type argument EventTrafficApi given to f0_2.
 */
class EventTrafficApiKey : f0_2<EventTrafficApi>()
