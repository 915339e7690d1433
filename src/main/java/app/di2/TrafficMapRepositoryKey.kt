package app.di2

import com.sysazo.local.bike.infra.TrafficMapRepository
import org.kodein.di.TypeReference

/**
 * Its only content is the type argument TrafficMapRepository given to TypeReference.
 */
class TrafficMapRepositoryKey : TypeReference<TrafficMapRepository>()
