package com.sysazo.local.bike.presentation.routesearch.result

import com.sysazo.local.bike.usecase.ApplicationInformationUseCase
import app.di.bindings.f0_2

/**
 * A named subclass keeps ApplicationInformationUseCase as a runtime-readable type argument.
 */
class ApplicationInformationUseCaseToken : f0_2<ApplicationInformationUseCase>()
