/*
 * Subclassing Kodein's TypeReference keeps AddressUseCase readable at runtime for lookups.
 */
package com.sysazo.local.bike.presentation.routesearch.top

import com.sysazo.local.bike.usecase.AddressUseCase
import org.kodein.di.TypeReference

class AddressUseCaseTypeToken : TypeReference<AddressUseCase>()
