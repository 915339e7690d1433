/*
 * Kodein type key capturing MyRouteApi as its generic argument for lookups.
 */
package app.di2

import com.sysazo.local.bike.infra.net.api.MyRouteApi

class MyRouteApiTypeRef : org.kodein.di.TypeReference<MyRouteApi>()
