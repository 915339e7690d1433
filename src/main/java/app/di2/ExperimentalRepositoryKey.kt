package app.di2

import com.sysazo.local.bike.infra.ExperimentalRepository
import app.di.bindings.f0_2

/**
 * Its only content is the type argument ExperimentalRepository given to f0_2.
 */
class ExperimentalRepositoryKey : f0_2<ExperimentalRepository>()
