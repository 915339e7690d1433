/*
 * Type token for RouteSpotDatabase; subclassing keeps the type argument at runtime.
 */
package app.di2

import org.kodein.di.TypeReference
import com.sysazo.local.bike.infra.database.route.RouteSpotDatabase

class RouteSpotDatabaseKey2 : TypeReference<RouteSpotDatabase>()
