/*
 * Carries the same type as PublishedRidersRouteRepositoryKey, so lookups resolve identically.
 */
package app.di2

import com.sysazo.local.bike.infra.PublishedRidersRouteRepository

class PublishedRidersRouteRepositorySecondKey : org.kodein.di.TypeReference<PublishedRidersRouteRepository>()
