/*
 * Subclasses Kodein's TypeReference so CategoryUseCase's type survives erasure for lookups.
 */
package com.sysazo.local.bike.presentation.routesearch.result

import com.sysazo.local.bike.usecase.CategoryUseCase
import org.kodein.di.TypeReference

class CategoryUseCaseToken : TypeReference<CategoryUseCase>()
