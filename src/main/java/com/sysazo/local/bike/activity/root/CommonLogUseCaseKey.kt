package com.sysazo.local.bike.activity.root

import com.sysazo.local.bike.usecase.CommonLogUseCase
import app.di.bindings.f0_2

/**
 * Declares no members; CommonLogUseCaseKeyAlt shares this type argument but is a separate class.
 */
class CommonLogUseCaseKey: f0_2<CommonLogUseCase>()
