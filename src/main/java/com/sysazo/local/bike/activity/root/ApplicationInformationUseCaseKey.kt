/*
 * Kodein type token that keeps ApplicationInformationUseCase as its generic argument at runtime.
 */
package com.sysazo.local.bike.activity.root

import com.sysazo.local.bike.usecase.ApplicationInformationUseCase
import org.kodein.di.TypeReference

class ApplicationInformationUseCaseKey: TypeReference<ApplicationInformationUseCase>()
