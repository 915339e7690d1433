package com.sysazo.local.bike.activity.root

import com.sysazo.local.bike.usecase.CategoryUseCase
import app.di.bindings.f0_2

/**
 * Same type argument as CategoryUseCaseKey, but a separate class with no members.
 */
class CategoryUseCaseKeyAlt: f0_2<CategoryUseCase>()
