package app.di2

import com.sysazo.local.bike.infra.GoogleAdRepository
import app.di.bindings.f0_2

/**
 * Its only content is the type argument GoogleAdRepository given to f0_2.
 */
class GoogleAdRepositoryKey : f0_2<GoogleAdRepository>()
