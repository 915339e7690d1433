package app.di2

import com.sysazo.local.bike.infra.RoadLinkedAdRepository
import app.di.bindings.f0_2

/**
 * Its only content is the type argument RoadLinkedAdRepository given to f0_2.
 */
class RoadLinkedAdRepositoryKey : f0_2<RoadLinkedAdRepository>()
