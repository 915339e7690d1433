/*
 * Type token for TouringRoadApi; subclassing keeps the type argument at runtime.
 */
package app.di2

import org.kodein.di.TypeReference
import com.sysazo.local.bike.infra.net.api.TouringRoadApi

class TouringRoadApiKey : TypeReference<TouringRoadApi>()
