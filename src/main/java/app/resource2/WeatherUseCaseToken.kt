package app.resource2

import app.di.bindings.TypeToken
import com.sysazo.local.bike.usecase.WeatherUseCase

/**
 * Subclass pins WeatherUseCase as the type argument so it stays readable at runtime.
 */
class WeatherUseCaseToken : TypeToken<WeatherUseCase>()
