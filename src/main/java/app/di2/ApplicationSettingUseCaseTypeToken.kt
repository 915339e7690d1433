/*
 * Captures ApplicationSettingUseCase as a runtime generic type for Kodein lookups.
 */
package app.di2

import com.sysazo.local.bike.usecase.ApplicationSettingUseCase

class ApplicationSettingUseCaseTypeToken : org.kodein.di.TypeReference<ApplicationSettingUseCase>()
