package com.sysazo.local.bike.activity.root

import com.sysazo.local.bike.usecase.MemberUseCase
import app.di.bindings.f0_2

/**
 * Declares no members; MemberUseCaseKeyAlt and MemberUseCaseKeyB share this type argument as
 * separate classes.
 */
class MemberUseCaseKey: f0_2<MemberUseCase>()
