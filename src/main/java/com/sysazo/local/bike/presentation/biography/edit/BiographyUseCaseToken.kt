package com.sysazo.local.bike.presentation.biography.edit

import com.sysazo.local.bike.usecase.BiographyUseCase
import org.kodein.di.TypeReference

/**
 * Type token that lets Kodein look up the BiographyUseCase binding by its type.
 */
class BiographyUseCaseToken : TypeReference<BiographyUseCase>()
