package app.resource2

import app.di.bindings.TypeToken
import com.sysazo.local.bike.usecase.AddressUseCase

/**
 * AddressViewModelFactory passes this token's superType to TypeUtils.typeToken.
 */
class AddressUseCaseHolder : TypeToken<AddressUseCase>()
