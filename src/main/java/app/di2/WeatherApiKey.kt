package app.di2

import com.sysazo.local.bike.infra.net.api.WeatherApi
import org.kodein.di.TypeReference

/**
 * Its only content is the type argument WeatherApi given to TypeReference.
 */
class WeatherApiKey : TypeReference<WeatherApi>()
