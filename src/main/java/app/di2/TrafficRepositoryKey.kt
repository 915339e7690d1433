package app.di2

import com.sysazo.local.bike.infra.TrafficRepository
import app.di.bindings.f0_2

/**
 * Its only content is the type argument TrafficRepository given to f0_2.
 */
class TrafficRepositoryKey : f0_2<TrafficRepository>()
