/*
 * Subclasses Kodein's TypeReference so LogUseCase's type survives erasure for lookups.
 */
package com.sysazo.local.bike.presentation.routesearch.result

import com.sysazo.local.bike.usecase.LogUseCase
import org.kodein.di.TypeReference

class LogUseCaseToken : TypeReference<LogUseCase>()
