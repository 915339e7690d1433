/*
 * Kodein type token that keeps LogUseCase as its generic argument at runtime.
 */
package com.sysazo.local.bike.activity.root

import com.sysazo.local.bike.usecase.LogUseCase
import org.kodein.di.TypeReference

class LogUseCaseKey: TypeReference<LogUseCase>()
