package com.sysazo.local.bike.presentation.routesearch.top

import com.sysazo.local.bike.usecase.ApplicationInformationUseCase
import app.di.bindings.f0_2

/**
 * Subclassing keeps ApplicationInformationUseCase in the generic superclass, readable despite
 * erasure.
 */
class ApplicationInformationUseCaseTypeToken : f0_2<ApplicationInformationUseCase>()
