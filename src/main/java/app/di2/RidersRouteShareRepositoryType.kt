package app.di2

import com.sysazo.local.bike.infra.RidersRouteShareRepository
import app.di.bindings.f0_2

/**
 * Key class whose superType carries the RidersRouteShareRepository type argument.
 */
class RidersRouteShareRepositoryType : f0_2<RidersRouteShareRepository>()
