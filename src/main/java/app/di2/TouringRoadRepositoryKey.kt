package app.di2

import app.di.bindings.TypeToken
import com.sysazo.local.bike.infra.TouringRoadRepository

/**
 * Type token for TouringRoadRepository, the same argument TouringRoadRepositoryAltKey carries.
 */
class TouringRoadRepositoryKey : TypeToken<TouringRoadRepository>()
