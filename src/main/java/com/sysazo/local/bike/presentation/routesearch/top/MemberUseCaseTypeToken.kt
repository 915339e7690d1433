package com.sysazo.local.bike.presentation.routesearch.top

import com.sysazo.local.bike.usecase.MemberUseCase
import app.di.bindings.f0_2

/**
 * Subclassing keeps MemberUseCase in the generic superclass, readable despite erasure.
 */
class MemberUseCaseTypeToken : f0_2<MemberUseCase>()
