/*
 * Subclasses Kodein's TypeReference so BikeModelRepository can be captured as a type token.
 */
package app.di2

import com.sysazo.local.bike.infra.BikeModelRepository

class BikeModelRepositoryType : org.kodein.di.TypeReference<BikeModelRepository>()
