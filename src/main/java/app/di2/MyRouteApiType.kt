package app.di2

import app.di.bindings.TypeToken
import com.sysazo.local.bike.infra.net.api.MyRouteApi

/**
 * Subclassing keeps MyRouteApi visible at runtime as the superType argument.
 */
class MyRouteApiType : TypeToken<MyRouteApi>()
