/*
 * Kodein type token that keeps ApplicationSettingUseCase as its generic argument at runtime.
 */
package com.sysazo.local.bike.activity.root

import com.sysazo.local.bike.usecase.ApplicationSettingUseCase
import org.kodein.di.TypeReference

class ApplicationSettingUseCaseKey: TypeReference<ApplicationSettingUseCase>()
