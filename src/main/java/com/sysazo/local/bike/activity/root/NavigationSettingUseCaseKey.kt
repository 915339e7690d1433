/*
 * Kodein type token that keeps NavigationSettingUseCase as its generic argument at runtime.
 */
package com.sysazo.local.bike.activity.root

import com.sysazo.local.bike.usecase.NavigationSettingUseCase
import org.kodein.di.TypeReference

class NavigationSettingUseCaseKey: TypeReference<NavigationSettingUseCase>()
