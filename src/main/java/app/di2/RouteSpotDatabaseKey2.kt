package app.di2

import app.di.bindings.TypeToken
import com.sysazo.local.bike.infra.database.route.RouteSpotDatabase

/**
 * Type token for RouteSpotDatabase, the same type argument RouteSpotDatabaseSecondKey carries.
 */
class RouteSpotDatabaseKey2 : TypeToken<RouteSpotDatabase>()
