package com.sysazo.local.bike.presentation.biography.edit

import com.sysazo.local.bike.usecase.GarageUseCase
import org.kodein.di.TypeReference

/**
 * Type token that lets Kodein look up the GarageUseCase binding by its type.
 */
class GarageUseCaseToken : TypeReference<GarageUseCase>()
