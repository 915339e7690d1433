/*
 * Kodein type key capturing MyRouteRepository as its generic argument for lookups.
 */
package app.di2

import com.sysazo.local.bike.infra.MyRouteRepository

class MyRouteRepositoryTypeRef : org.kodein.di.TypeReference<MyRouteRepository>()
