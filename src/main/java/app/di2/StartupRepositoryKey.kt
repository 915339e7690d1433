package app.di2

import com.sysazo.local.bike.infra.StartupRepository
import app.di.bindings.f0_2

/**
 * Its only content is the type argument StartupRepository given to f0_2.
 */
class StartupRepositoryKey : f0_2<StartupRepository>()
