package app.di2

import com.sysazo.local.bike.infra.TrafficMapRepository
import app.di.bindings.f0_2

/**
 * Its only content is the type argument TrafficMapRepository given to f0_2.
 */
class TrafficMapRepositoryKey : f0_2<TrafficMapRepository>()
