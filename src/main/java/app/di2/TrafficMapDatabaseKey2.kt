package app.di2

import app.di.bindings.TypeToken
import com.sysazo.local.bike.infra.database.trafficMap.TrafficMapDatabase

/**
 * Type token for TrafficMapDatabase; subclassing keeps the type argument at runtime.
 */
class TrafficMapDatabaseKey2 : TypeToken<TrafficMapDatabase>()
