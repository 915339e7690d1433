package app.di2

import com.sysazo.local.bike.infra.net.api.RouteApi
import org.kodein.di.TypeReference

/**
 * Its only content is the type argument RouteApi given to TypeReference.
 */
class RouteApiKey : TypeReference<RouteApi>()
