/*
 * Subclasses Kodein's TypeReference so GoogleAdUseCase's type survives erasure for lookups.
 */
package com.sysazo.local.bike.presentation.routesearch.result

import com.sysazo.local.bike.usecase.GoogleAdUseCase
import org.kodein.di.TypeReference

class GoogleAdUseCaseToken : TypeReference<GoogleAdUseCase>()
