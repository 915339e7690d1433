/*
 * Subclasses Kodein's TypeReference so RouteSettingRepository can be captured as a type token.
 */
package app.di2

import com.sysazo.local.bike.infra.RouteSettingRepository

class RouteSettingRepositoryType : org.kodein.di.TypeReference<RouteSettingRepository>()
