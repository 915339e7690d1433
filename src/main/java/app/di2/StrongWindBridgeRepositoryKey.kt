package app.di2

import app.di.bindings.TypeToken
import com.sysazo.local.bike.infra.StrongWindBridgeRepository

/**
 * Type token for StrongWindBridgeRepository, kept past erasure by being a subclass.
 */
class StrongWindBridgeRepositoryKey : TypeToken<StrongWindBridgeRepository>()
