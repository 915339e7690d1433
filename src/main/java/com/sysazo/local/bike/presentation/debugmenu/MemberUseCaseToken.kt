package com.sysazo.local.bike.presentation.debugmenu

import com.sysazo.local.bike.usecase.MemberUseCase
import app.di.bindings.f0_2

/**
 * Empty subclass whose only content is the MemberUseCase type argument.
 */
class MemberUseCaseToken : f0_2<MemberUseCase>()
