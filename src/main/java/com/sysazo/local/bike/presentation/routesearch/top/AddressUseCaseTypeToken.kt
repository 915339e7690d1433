package com.sysazo.local.bike.presentation.routesearch.top

import com.sysazo.local.bike.usecase.AddressUseCase
import app.di.bindings.f0_2

/**
 * Subclassing keeps AddressUseCase in the generic superclass, readable despite erasure.
 */
class AddressUseCaseTypeToken : f0_2<AddressUseCase>()
