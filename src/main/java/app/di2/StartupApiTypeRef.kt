/*
 * Kodein type key capturing StartupApi as its generic argument for lookups.
 */
package app.di2

import com.sysazo.local.bike.infra.net.api.StartupApi

class StartupApiTypeRef : org.kodein.di.TypeReference<StartupApi>()
