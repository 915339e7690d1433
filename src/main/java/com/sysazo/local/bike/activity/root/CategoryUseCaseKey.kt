/*
 * Kodein type token that keeps CategoryUseCase as its generic argument at runtime.
 */
package com.sysazo.local.bike.activity.root

import com.sysazo.local.bike.usecase.CategoryUseCase
import org.kodein.di.TypeReference

class CategoryUseCaseKey: TypeReference<CategoryUseCase>()
