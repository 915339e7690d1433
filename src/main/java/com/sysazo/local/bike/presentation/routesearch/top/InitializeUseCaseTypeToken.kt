/*
 * Subclassing Kodein's TypeReference keeps InitializeUseCase readable at runtime for lookups.
 */
package com.sysazo.local.bike.presentation.routesearch.top

import com.sysazo.local.bike.usecase.InitializeUseCase
import org.kodein.di.TypeReference

class InitializeUseCaseTypeToken : TypeReference<InitializeUseCase>()
