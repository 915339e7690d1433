package app.di2

import com.sysazo.local.bike.infra.BikeModelRepository
import app.di.bindings.f0_2

/**
 * Its only content is the type argument BikeModelRepository given to f0_2.
 */
class BikeModelRepositoryKey2 : f0_2<BikeModelRepository>()
