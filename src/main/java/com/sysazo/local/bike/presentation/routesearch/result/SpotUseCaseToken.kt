package com.sysazo.local.bike.presentation.routesearch.result

import com.sysazo.local.bike.usecase.SpotUseCase
import org.kodein.di.TypeReference

/**
 * Subclasses Kodein's TypeReference so SpotUseCase's type survives erasure for lookups.
 */
class SpotUseCaseToken : TypeReference<SpotUseCase>()
