/*
 * Subclasses Kodein's TypeReference so StargazingUseCase's type survives erasure for lookups.
 */
package com.sysazo.local.bike.presentation.routesearch.result

import com.sysazo.local.bike.usecase.StargazingUseCase
import org.kodein.di.TypeReference

class StargazingUseCaseToken : TypeReference<StargazingUseCase>()
