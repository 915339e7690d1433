/*
 * TypeReference subclass keeping MyRouteApi as a runtime Kodein key.
 */
package app.di2

import com.sysazo.local.bike.infra.net.api.MyRouteApi

class MyRouteApiKey : org.kodein.di.TypeReference<MyRouteApi>()
