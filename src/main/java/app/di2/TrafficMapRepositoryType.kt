package app.di2

import com.sysazo.local.bike.infra.TrafficMapRepository
import app.di.bindings.f0_2

/**
 * Key class whose superType carries the TrafficMapRepository type argument.
 */
class TrafficMapRepositoryType : f0_2<TrafficMapRepository>()
