/*
 * Kodein key capturing TouringRoadRepository through its generic TypeReference superclass.
 */
package app.di2

import com.sysazo.local.bike.infra.TouringRoadRepository
import org.kodein.di.TypeReference

class TouringRoadRepositoryType : TypeReference<TouringRoadRepository>()
