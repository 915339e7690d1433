/*
 * Kodein type token that captures RouteRepository through its generic superclass.
 */
package app.di2

import org.kodein.di.TypeReference
import com.sysazo.local.bike.infra.RouteRepository

class RouteRepositoryType : TypeReference<RouteRepository>()
