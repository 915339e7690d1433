/*
 * TypeReference key that carries RidersRouteShareRepository into Kodein's TT type tokens.
 */
package app.di2

import com.sysazo.local.bike.infra.RidersRouteShareRepository
import org.kodein.di.TypeReference

class RidersRouteShareRepositoryType : TypeReference<RidersRouteShareRepository>()
