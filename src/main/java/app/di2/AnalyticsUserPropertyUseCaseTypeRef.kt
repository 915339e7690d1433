/*
 * Kodein type key capturing AnalyticsUserPropertyUseCase as its generic argument for lookups.
 */
package app.di2

import com.sysazo.local.bike.usecase.AnalyticsUserPropertyUseCase

class AnalyticsUserPropertyUseCaseTypeRef : org.kodein.di.TypeReference<AnalyticsUserPropertyUseCase>()
