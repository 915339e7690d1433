/*
 * Subclasses Kodein's TypeReference so ApplicationInformationUseCase keeps its full type at
 * runtime for container lookups.
 */
package com.sysazo.local.bike.presentation.routesearch.result

import com.sysazo.local.bike.usecase.ApplicationInformationUseCase
import org.kodein.di.TypeReference

class ApplicationInformationUseCaseToken : TypeReference<ApplicationInformationUseCase>()
