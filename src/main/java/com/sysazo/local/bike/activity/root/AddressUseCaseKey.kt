package com.sysazo.local.bike.activity.root

import com.sysazo.local.bike.usecase.AddressUseCase
import app.di.bindings.f0_2

/**
 * Declares no members; identity comes from this class and AddressUseCase.
 */
class AddressUseCaseKey: f0_2<AddressUseCase>()
