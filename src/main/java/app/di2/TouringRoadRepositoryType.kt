package app.di2

import com.sysazo.local.bike.infra.TouringRoadRepository
import app.di.bindings.f0_2

/**
 * Key class whose superType carries the TouringRoadRepository type argument.
 */
class TouringRoadRepositoryType : f0_2<TouringRoadRepository>()
