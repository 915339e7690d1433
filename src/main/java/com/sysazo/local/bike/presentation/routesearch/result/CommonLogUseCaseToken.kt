/*
 * Subclasses Kodein's TypeReference so CommonLogUseCase's type survives erasure for lookups.
 */
package com.sysazo.local.bike.presentation.routesearch.result

import com.sysazo.local.bike.usecase.CommonLogUseCase
import org.kodein.di.TypeReference

class CommonLogUseCaseToken : TypeReference<CommonLogUseCase>()
