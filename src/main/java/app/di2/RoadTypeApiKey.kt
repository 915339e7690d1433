package app.di2

import com.sysazo.local.bike.infra.net.api.RoadTypeApi
import app.di.bindings.f0_2

/**
 * Its only content is the type argument RoadTypeApi given to f0_2.
 */
class RoadTypeApiKey : f0_2<RoadTypeApi>()
