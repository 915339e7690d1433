package app.di2

import com.sysazo.local.bike.infra.net.api.LogApi
import app.di.bindings.f0_2

/**
 * Its only content is the type argument LogApi given to f0_2.
 */
class LogApiKey2 : f0_2<LogApi>()
