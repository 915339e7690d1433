package com.sysazo.local.bike.activity.root

import com.sysazo.local.bike.usecase.CommonLogUseCase
import app.di.bindings.f0_2

/**
 * Same type argument as CommonLogUseCaseKey, but a separate class with no members.
 */
class CommonLogUseCaseKeyAlt: f0_2<CommonLogUseCase>()
