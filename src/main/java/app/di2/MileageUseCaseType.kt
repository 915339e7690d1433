/*
 * Subclasses Kodein's TypeReference so MileageUseCase can be captured as a type token.
 */
package app.di2

import com.sysazo.local.bike.usecase.MileageUseCase

class MileageUseCaseType : org.kodein.di.TypeReference<MileageUseCase>()
