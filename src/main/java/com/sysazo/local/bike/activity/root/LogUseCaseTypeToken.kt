/*
 * Kodein type token that keeps LogUseCase as a full type reference.
 */
package com.sysazo.local.bike.activity.root

import com.sysazo.local.bike.usecase.LogUseCase
import org.kodein.di.TypeReference

private class LogUseCaseTypeToken : TypeReference<LogUseCase>()
