package app.di2

import app.di.bindings.TypeToken
import com.sysazo.local.bike.infra.RouteRepository

/**
 * Subclassing keeps RouteRepository visible at runtime as the superType argument.
 */
class RouteRepositoryType : TypeToken<RouteRepository>()
