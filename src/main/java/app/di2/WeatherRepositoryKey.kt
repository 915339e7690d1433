package app.di2

import com.sysazo.local.bike.infra.WeatherRepository

/**
 * Type key for WeatherRepository; the generic argument is what keys it.
 */
class WeatherRepositoryKey : org.kodein.di.TypeReference<WeatherRepository>()
