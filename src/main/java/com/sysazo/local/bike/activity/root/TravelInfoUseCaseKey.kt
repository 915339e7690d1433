/*
 * Kodein type token that keeps TravelInfoUseCase as its generic argument at runtime.
 */
package com.sysazo.local.bike.activity.root

import com.sysazo.local.bike.usecase.TravelInfoUseCase
import org.kodein.di.TypeReference

class TravelInfoUseCaseKey: TypeReference<TravelInfoUseCase>()
