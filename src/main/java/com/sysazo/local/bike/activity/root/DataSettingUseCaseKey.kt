/*
 * Kodein type token that keeps DataSettingUseCase as its generic argument at runtime.
 */
package com.sysazo.local.bike.activity.root

import com.sysazo.local.bike.usecase.DataSettingUseCase
import org.kodein.di.TypeReference

class DataSettingUseCaseKey: TypeReference<DataSettingUseCase>()
