package com.sysazo.local.bike.presentation.routesearch.result

import com.sysazo.local.bike.usecase.CategoryUseCase
import app.di.bindings.f0_2

/**
 * A named subclass keeps CategoryUseCase as a runtime-readable type argument.
 */
class CategoryUseCaseToken : f0_2<CategoryUseCase>()
