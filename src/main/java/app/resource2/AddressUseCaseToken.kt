package app.resource2

import app.di.bindings.TypeToken
import com.sysazo.local.bike.usecase.AddressUseCase

/**
 * Subclass keeps AddressUseCase as a type argument that survives erasure at runtime.
 */
class AddressUseCaseToken : TypeToken<AddressUseCase>()
