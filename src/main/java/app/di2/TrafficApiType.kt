/*
 * Kodein key capturing TrafficApi via its TypeReference superclass, for TT.
 */
package app.di2

import com.sysazo.local.bike.infra.net.api.TrafficApi
import org.kodein.di.TypeReference

class TrafficApiType : TypeReference<TrafficApi>()
