/*
 * Kodein type key that carries RidersRouteShareRepository in its superclass type argument.
 */
package app.di2

import com.sysazo.local.bike.infra.RidersRouteShareRepository

class RidersRouteShareRepositoryTypeToken : org.kodein.di.TypeReference<RidersRouteShareRepository>()
