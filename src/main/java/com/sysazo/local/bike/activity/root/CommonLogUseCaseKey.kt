/*
 * Kodein type token that keeps CommonLogUseCase as its generic argument at runtime.
 */
package com.sysazo.local.bike.activity.root

import com.sysazo.local.bike.usecase.CommonLogUseCase
import org.kodein.di.TypeReference

class CommonLogUseCaseKey: TypeReference<CommonLogUseCase>()
