package app.di2

import app.di.bindings.TypeToken
import com.sysazo.local.bike.infra.net.api.GasPriceApi

/**
 * Type token for GasPriceApi; the subclass keeps its type argument past erasure.
 */
class GasPriceApiKey : TypeToken<GasPriceApi>()
