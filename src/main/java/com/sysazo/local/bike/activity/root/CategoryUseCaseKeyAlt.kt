/*
 * A second CategoryUseCase token class, separate from CategoryUseCaseKey but with the same type
 * argument.
 */
package com.sysazo.local.bike.activity.root

import com.sysazo.local.bike.usecase.CategoryUseCase
import org.kodein.di.TypeReference

class CategoryUseCaseKeyAlt: TypeReference<CategoryUseCase>()
