/*
 * Subclasses Kodein's TypeReference so BikeModelApi can be captured as a type token.
 */
package app.di2

import com.sysazo.local.bike.infra.net.api.BikeModelApi

class BikeModelApiType : org.kodein.di.TypeReference<BikeModelApi>()
