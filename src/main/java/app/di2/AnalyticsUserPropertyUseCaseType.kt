/*
 * Kodein type token that captures AnalyticsUserPropertyUseCase through its generic superclass.
 */
package app.di2

import org.kodein.di.TypeReference
import com.sysazo.local.bike.usecase.AnalyticsUserPropertyUseCase

class AnalyticsUserPropertyUseCaseType : TypeReference<AnalyticsUserPropertyUseCase>()
