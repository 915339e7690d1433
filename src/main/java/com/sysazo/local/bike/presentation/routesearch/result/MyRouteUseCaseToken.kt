/*
 * Subclasses Kodein's TypeReference so MyRouteUseCase's type survives erasure for lookups.
 */
package com.sysazo.local.bike.presentation.routesearch.result

import com.sysazo.local.bike.usecase.MyRouteUseCase
import org.kodein.di.TypeReference

class MyRouteUseCaseToken : TypeReference<MyRouteUseCase>()
