package com.sysazo.local.bike.presentation.routesearch.result

import com.sysazo.local.bike.usecase.GetWindDisasterSectionsUseCase
import app.di.bindings.f0_2

/**
 * A named subclass keeps GetWindDisasterSectionsUseCase as a runtime-readable type argument.
 */
class GetWindDisasterSectionsUseCaseToken : f0_2<GetWindDisasterSectionsUseCase>()
