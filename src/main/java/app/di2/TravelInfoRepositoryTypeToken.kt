/*
 * Kodein type key that carries TravelInfoRepository in its superclass type argument.
 */
package app.di2

import com.sysazo.local.bike.infra.TravelInfoRepository

class TravelInfoRepositoryTypeToken : org.kodein.di.TypeReference<TravelInfoRepository>()
