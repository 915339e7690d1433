/*
 * Kodein type key capturing StargazingApi as its generic argument for lookups.
 */
package app.di2

import com.sysazo.local.bike.infra.net.api.StargazingApi

class StargazingApiTypeRef : org.kodein.di.TypeReference<StargazingApi>()
