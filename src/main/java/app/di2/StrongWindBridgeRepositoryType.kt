package app.di2

import app.di.bindings.TypeToken
import com.sysazo.local.bike.infra.StrongWindBridgeRepository

/**
 * Subclassing keeps StrongWindBridgeRepository visible at runtime as the superType argument.
 */
class StrongWindBridgeRepositoryType : TypeToken<StrongWindBridgeRepository>()
