package app.resource2

import app.di.bindings.TypeToken
import com.sysazo.local.bike.usecase.GasPriceUseCase

/**
 * Same type argument as GasPriceUseCaseToken; subclassing keeps it readable at runtime.
 */
class GasPriceUseCaseRef : TypeToken<GasPriceUseCase>()
