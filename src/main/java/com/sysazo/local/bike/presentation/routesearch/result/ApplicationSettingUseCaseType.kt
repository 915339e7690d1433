/*
 * Kodein type token that keeps the ApplicationSettingUseCase type for dependency retrieval.
 */
package com.sysazo.local.bike.presentation.routesearch.result

import com.sysazo.local.bike.usecase.ApplicationSettingUseCase
import org.kodein.type.TypeReference

class ApplicationSettingUseCaseType : TypeReference<ApplicationSettingUseCase>()
