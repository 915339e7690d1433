package app.di2

import app.di.bindings.TypeToken
import com.sysazo.local.bike.usecase.AnalyticsUserPropertyUseCase

/**
 * Subclassing keeps AnalyticsUserPropertyUseCase visible at runtime as the superType argument.
 */
class AnalyticsUserPropertyUseCaseType : TypeToken<AnalyticsUserPropertyUseCase>()
