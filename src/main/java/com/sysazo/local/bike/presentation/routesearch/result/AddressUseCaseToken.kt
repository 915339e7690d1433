/*
 * Subclasses Kodein's TypeReference so AddressUseCase's type survives erasure for lookups.
 */
package com.sysazo.local.bike.presentation.routesearch.result

import com.sysazo.local.bike.usecase.AddressUseCase
import org.kodein.di.TypeReference

class AddressUseCaseToken : TypeReference<AddressUseCase>()
