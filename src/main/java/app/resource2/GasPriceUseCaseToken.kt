/*
 * Kodein type token for GasPriceUseCase, the same type GasPriceUseCaseRef captures.
 */
package app.resource2

import org.kodein.di.TypeReference
import com.sysazo.local.bike.usecase.GasPriceUseCase

class GasPriceUseCaseToken : TypeReference<GasPriceUseCase>()
