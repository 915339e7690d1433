/*
 * Kodein type token that keeps EventTrafficUseCase as its generic argument at runtime.
 */
package com.sysazo.local.bike.activity.root

import com.sysazo.local.bike.usecase.EventTrafficUseCase
import org.kodein.di.TypeReference

class EventTrafficUseCaseKey: TypeReference<EventTrafficUseCase>()
