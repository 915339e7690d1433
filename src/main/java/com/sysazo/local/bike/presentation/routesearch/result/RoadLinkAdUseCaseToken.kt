/*
 * Subclasses Kodein's TypeReference so RoadLinkAdUseCase's type survives erasure for lookups.
 */
package com.sysazo.local.bike.presentation.routesearch.result

import com.sysazo.local.bike.usecase.RoadLinkAdUseCase
import org.kodein.di.TypeReference

class RoadLinkAdUseCaseToken : TypeReference<RoadLinkAdUseCase>()
