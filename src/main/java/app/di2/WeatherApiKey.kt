package app.di2

import com.sysazo.local.bike.infra.net.api.WeatherApi
import app.di.bindings.f0_2

/**
 * Its only content is the type argument WeatherApi given to f0_2.
 */
class WeatherApiKey : f0_2<WeatherApi>()
