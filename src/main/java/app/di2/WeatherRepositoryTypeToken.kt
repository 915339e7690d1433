/*
 * Kodein type key that carries WeatherRepository in its superclass type argument.
 */
package app.di2

import com.sysazo.local.bike.infra.WeatherRepository

class WeatherRepositoryTypeToken : org.kodein.di.TypeReference<WeatherRepository>()
