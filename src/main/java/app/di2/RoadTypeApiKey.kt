package app.di2

import com.sysazo.local.bike.infra.net.api.RoadTypeApi
import org.kodein.di.TypeReference

/**
 * Its only content is the type argument RoadTypeApi given to TypeReference.
 */
class RoadTypeApiKey : TypeReference<RoadTypeApi>()
