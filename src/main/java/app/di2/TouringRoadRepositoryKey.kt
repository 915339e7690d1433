/*
 * Type token for TouringRoadRepository; the subclass keeps its generic argument despite erasure.
 */
package app.di2

import org.kodein.di.TypeReference
import com.sysazo.local.bike.infra.TouringRoadRepository

class TouringRoadRepositoryKey : TypeReference<TouringRoadRepository>()
