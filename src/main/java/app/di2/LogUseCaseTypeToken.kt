/*
 * Kodein type key that carries LogUseCase in its superclass type argument.
 */
package app.di2

import com.sysazo.local.bike.usecase.LogUseCase

class LogUseCaseTypeToken : org.kodein.di.TypeReference<LogUseCase>()
