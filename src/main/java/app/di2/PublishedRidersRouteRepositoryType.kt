package app.di2

import com.sysazo.local.bike.infra.PublishedRidersRouteRepository

/**
 * Declares no members; PublishedRidersRouteRepository as its type argument is all it carries.
 */
class PublishedRidersRouteRepositoryType : fz.f0_2<PublishedRidersRouteRepository>()
