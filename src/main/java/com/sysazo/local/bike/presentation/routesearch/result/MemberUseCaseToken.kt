package com.sysazo.local.bike.presentation.routesearch.result

import com.sysazo.local.bike.usecase.MemberUseCase
import app.di.bindings.f0_2

/**
 * A named subclass keeps MemberUseCase as a runtime-readable type argument.
 */
class MemberUseCaseToken : f0_2<MemberUseCase>()
