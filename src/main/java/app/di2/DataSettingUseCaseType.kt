/*
 * Subclasses Kodein's TypeReference so DataSettingUseCase can be captured as a type token.
 */
package app.di2

import com.sysazo.local.bike.usecase.DataSettingUseCase

class DataSettingUseCaseType : org.kodein.di.TypeReference<DataSettingUseCase>()
