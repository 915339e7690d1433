/*
 * Subclasses Kodein's TypeReference so TravelInfoRepository can be captured as a type token.
 */
package app.di2

import com.sysazo.local.bike.infra.TravelInfoRepository

class TravelInfoRepositoryType : org.kodein.di.TypeReference<TravelInfoRepository>()
