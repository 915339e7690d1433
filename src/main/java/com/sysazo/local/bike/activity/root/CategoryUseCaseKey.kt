package com.sysazo.local.bike.activity.root

import com.sysazo.local.bike.usecase.CategoryUseCase
import app.di.bindings.f0_2

/**
 * Declares no members; CategoryUseCaseKeyAlt shares this type argument but is a separate class.
 */
class CategoryUseCaseKey: f0_2<CategoryUseCase>()
