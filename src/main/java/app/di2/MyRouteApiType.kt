/*
 * Kodein type token that captures MyRouteApi through its generic superclass.
 */
package app.di2

import org.kodein.di.TypeReference
import com.sysazo.local.bike.infra.net.api.MyRouteApi

class MyRouteApiType : TypeReference<MyRouteApi>()
