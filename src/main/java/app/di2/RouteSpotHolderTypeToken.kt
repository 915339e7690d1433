/*
 * Kodein type key that carries RouteSpotHolder in its superclass type argument.
 */
package app.di2

import com.sysazo.local.bike.presentation.routesearch.top.RouteSpotHolder

class RouteSpotHolderTypeToken : org.kodein.di.TypeReference<RouteSpotHolder>()
