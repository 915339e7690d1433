/*
 * Subclasses Kodein's TypeReference so SpotApi can be captured as a type token.
 */
package app.di2

import com.sysazo.local.bike.infra.net.api.SpotApi

class SpotApiType : org.kodein.di.TypeReference<SpotApi>()
