/*
 * Subclasses Kodein's TypeReference so PublishedRidersRouteRepository can be captured as a type
 * token.
 */
package app.di2

import com.sysazo.local.bike.infra.PublishedRidersRouteRepository

class PublishedRidersRouteRepositoryType : org.kodein.di.TypeReference<PublishedRidersRouteRepository>()
