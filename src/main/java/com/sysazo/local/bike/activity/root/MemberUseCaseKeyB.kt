package com.sysazo.local.bike.activity.root

import com.sysazo.local.bike.usecase.MemberUseCase
import app.di.bindings.f0_2

/**
 * Same type argument as MemberUseCaseKey, but a separate class with no members.
 */
class MemberUseCaseKeyB: f0_2<MemberUseCase>()
