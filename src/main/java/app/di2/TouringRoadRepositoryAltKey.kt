package app.di2

import app.di.bindings.TypeToken
import com.sysazo.local.bike.infra.TouringRoadRepository

/**
 * Type token for TouringRoadRepository, the same argument TouringRoadRepositoryKey carries.
 */
class TouringRoadRepositoryAltKey : TypeToken<TouringRoadRepository>()
