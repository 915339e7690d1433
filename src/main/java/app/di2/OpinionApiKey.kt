package app.di2

import com.sysazo.local.bike.infra.net.api.OpinionApi
import app.di.bindings.f0_2

/**
 * Its only content is the type argument OpinionApi given to f0_2.
 */
class OpinionApiKey : f0_2<OpinionApi>()
