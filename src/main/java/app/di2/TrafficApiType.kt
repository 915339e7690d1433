package app.di2

import com.sysazo.local.bike.infra.net.api.TrafficApi
import app.di.bindings.f0_2

/**
 * Key class whose superType carries the TrafficApi type argument.
 */
class TrafficApiType : f0_2<TrafficApi>()
