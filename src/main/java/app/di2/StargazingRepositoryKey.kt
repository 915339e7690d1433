package app.di2

import com.sysazo.local.bike.infra.StargazingRepository
import app.di.bindings.f0_2

/**
 * Its only content is the type argument StargazingRepository given to f0_2.
 */
class StargazingRepositoryKey : f0_2<StargazingRepository>()
