/*
 * Kodein type key that carries TravelInfoApi in its superclass type argument.
 */
package app.di2

import com.sysazo.local.bike.infra.net.api.TravelInfoApi

class TravelInfoApiTypeToken : org.kodein.di.TypeReference<TravelInfoApi>()
