package app.di2

import com.sysazo.local.bike.infra.EventTrafficRepository
import app.di.bindings.f0_2

/**
 * Its only content is the type argument EventTrafficRepository given to f0_2.
 */
class EventTrafficRepositoryKey : f0_2<EventTrafficRepository>()
