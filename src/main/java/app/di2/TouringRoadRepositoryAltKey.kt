/*
 * Type token for TouringRoadRepository, the same type that TouringRoadRepositoryKey names.
 */
package app.di2

import org.kodein.di.TypeReference
import com.sysazo.local.bike.infra.TouringRoadRepository

class TouringRoadRepositoryAltKey : TypeReference<TouringRoadRepository>()
