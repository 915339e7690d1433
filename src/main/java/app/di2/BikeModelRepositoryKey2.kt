package app.di2

import com.sysazo.local.bike.infra.BikeModelRepository
import org.kodein.di.TypeReference

/**
 * Its only content is the type argument BikeModelRepository given to TypeReference.
 */
class BikeModelRepositoryKey2 : TypeReference<BikeModelRepository>()
