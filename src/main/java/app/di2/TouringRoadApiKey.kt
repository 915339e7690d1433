package app.di2

import app.di.bindings.TypeToken
import com.sysazo.local.bike.infra.net.api.TouringRoadApi

/**
 * Type token for TouringRoadApi; subclassing records the type argument at runtime.
 */
class TouringRoadApiKey : TypeToken<TouringRoadApi>()
