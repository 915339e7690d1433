/*
 * Kodein type token for AddressUseCase, the same type AddressUseCaseHolder captures.
 */
package app.resource2

import org.kodein.di.TypeReference
import com.sysazo.local.bike.usecase.AddressUseCase

class AddressUseCaseToken : TypeReference<AddressUseCase>()
