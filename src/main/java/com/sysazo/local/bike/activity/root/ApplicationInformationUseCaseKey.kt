package com.sysazo.local.bike.activity.root

import com.sysazo.local.bike.usecase.ApplicationInformationUseCase
import app.di.bindings.f0_2

/**
 * Declares no members; identity comes from this class and ApplicationInformationUseCase.
 */
class ApplicationInformationUseCaseKey: f0_2<ApplicationInformationUseCase>()
