/*
 * Subclasses Kodein's TypeReference so TrafficRepository can be captured as a type token.
 */
package app.di2

import com.sysazo.local.bike.infra.TrafficRepository

class TrafficRepositoryType : org.kodein.di.TypeReference<TrafficRepository>()
