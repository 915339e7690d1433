package app.di2

import com.sysazo.local.bike.infra.net.api.RouteApi
import app.di.bindings.f0_2

/**
 * Its only content is the type argument RouteApi given to f0_2.
 */
class RouteApiKey : f0_2<RouteApi>()
