package app.resource2

import app.di.bindings.TypeToken
import com.sysazo.local.bike.usecase.GasPriceUseCase

/**
 * Subclassing keeps the GasPriceUseCase type argument readable at runtime despite erasure.
 */
class GasPriceUseCaseToken : TypeToken<GasPriceUseCase>()
