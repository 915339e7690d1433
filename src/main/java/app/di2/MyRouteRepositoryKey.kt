package app.di2

import app.di.bindings.TypeToken
import com.sysazo.local.bike.infra.MyRouteRepository

/**
 * Type token for MyRouteRepository; subclassing keeps the type argument at runtime.
 */
class MyRouteRepositoryKey : TypeToken<MyRouteRepository>()
