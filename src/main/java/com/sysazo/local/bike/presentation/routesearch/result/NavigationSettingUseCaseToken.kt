/*
 * Subclasses Kodein's TypeReference so NavigationSettingUseCase's type survives erasure for
 * container lookups.
 */
package com.sysazo.local.bike.presentation.routesearch.result

import com.sysazo.local.bike.usecase.NavigationSettingUseCase
import org.kodein.di.TypeReference

class NavigationSettingUseCaseToken : TypeReference<NavigationSettingUseCase>()
