package app.di2

import app.di.bindings.TypeToken
import com.sysazo.local.bike.infra.database.route.RouteSpotDatabase

/**
 * Type token for RouteSpotDatabase, the same type argument RouteSpotDatabaseKey2 carries.
 */
class RouteSpotDatabaseSecondKey : TypeToken<RouteSpotDatabase>()
