package com.sysazo.local.bike.presentation.routesearch.result

import com.sysazo.local.bike.usecase.MediaLogUseCase
import app.di.bindings.f0_2

/**
 * A named subclass keeps MediaLogUseCase as a runtime-readable type argument.
 */
class MediaLogUseCaseToken : f0_2<MediaLogUseCase>()
