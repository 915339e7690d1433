package app.di2

import app.di.bindings.TypeToken
import com.sysazo.local.bike.infra.SpotRepository

/**
 * Type token for SpotRepository; subclassing keeps the type argument at runtime.
 */
class SpotRepositoryKey2 : TypeToken<SpotRepository>()
