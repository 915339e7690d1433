/*
 * Captures GasPriceUseCase as a generic type token for Kodein lookups.
 */
package app.resource2

import org.kodein.di.TypeReference
import com.sysazo.local.bike.usecase.GasPriceUseCase

class GasPriceUseCaseRef : TypeReference<GasPriceUseCase>()
