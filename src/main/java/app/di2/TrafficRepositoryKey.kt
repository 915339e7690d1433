package app.di2

import com.sysazo.local.bike.infra.TrafficRepository
import org.kodein.di.TypeReference

/**
 * Its only content is the type argument TrafficRepository given to TypeReference.
 */
class TrafficRepositoryKey : TypeReference<TrafficRepository>()
