/*
 * Subclasses Kodein's TypeReference so RouteSpotHolder can be captured as a type token.
 */
package app.di2

import com.sysazo.local.bike.presentation.routesearch.top.RouteSpotHolder

class RouteSpotHolderType : org.kodein.di.TypeReference<RouteSpotHolder>()
