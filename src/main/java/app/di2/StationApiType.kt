package app.di2

import com.sysazo.local.bike.infra.net.api.StationApi
import app.di.bindings.f0_2

/**
 * Key class whose superType carries the StationApi type argument.
 */
class StationApiType : f0_2<StationApi>()
