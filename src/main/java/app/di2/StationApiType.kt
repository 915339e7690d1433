/*
 * TypeReference key that carries StationApi into Kodein's TT type tokens.
 */
package app.di2

import com.sysazo.local.bike.infra.net.api.StationApi
import org.kodein.di.TypeReference

class StationApiType : TypeReference<StationApi>()
