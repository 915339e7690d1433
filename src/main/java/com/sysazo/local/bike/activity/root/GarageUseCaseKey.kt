/*
 * Kodein type token that keeps GarageUseCase as its generic argument at runtime.
 */
package com.sysazo.local.bike.activity.root

import com.sysazo.local.bike.usecase.GarageUseCase
import org.kodein.di.TypeReference

class GarageUseCaseKey: TypeReference<GarageUseCase>()
