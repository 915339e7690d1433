/*
 * Subclasses Kodein's TypeReference so StationRepository can be captured as a type token.
 */
package app.di2

import com.sysazo.local.bike.infra.StationRepository

class StationRepositoryType : org.kodein.di.TypeReference<StationRepository>()
