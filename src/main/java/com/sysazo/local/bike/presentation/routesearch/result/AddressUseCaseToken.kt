package com.sysazo.local.bike.presentation.routesearch.result

import com.sysazo.local.bike.usecase.AddressUseCase
import app.di.bindings.f0_2

/**
 * A named subclass keeps AddressUseCase as a runtime-readable type argument.
 */
class AddressUseCaseToken : f0_2<AddressUseCase>()
