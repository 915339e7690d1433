package app.di2

import app.di.bindings.TypeToken
import com.sysazo.local.bike.infra.GasPriceRepository

/**
 * Type token for GasPriceRepository; as a subclass it keeps the argument.
 */
class GasPriceRepositoryKey2 : TypeToken<GasPriceRepository>()
