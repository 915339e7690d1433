/*
 * Type token for TrafficMapDatabase; subclassing keeps the type argument at runtime.
 */
package app.di2

import org.kodein.di.TypeReference
import com.sysazo.local.bike.infra.database.trafficMap.TrafficMapDatabase

class TrafficMapDatabaseKey2 : TypeReference<TrafficMapDatabase>()
