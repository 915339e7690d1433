/*
 * TypeReference subclass keeping PublishedRidersRouteRepository as a runtime Kodein key.
 */
package app.di2

import com.sysazo.local.bike.infra.PublishedRidersRouteRepository

class PublishedRidersRouteRepositoryKey : org.kodein.di.TypeReference<PublishedRidersRouteRepository>()
