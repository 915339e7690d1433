/*
 * Subclassing Kodein's TypeReference keeps the generic type ApplicationInformationUseCase readable
 * at runtime for lookups.
 */
package com.sysazo.local.bike.presentation.routesearch.top

import com.sysazo.local.bike.usecase.ApplicationInformationUseCase
import org.kodein.di.TypeReference

class ApplicationInformationUseCaseTypeToken : TypeReference<ApplicationInformationUseCase>()
