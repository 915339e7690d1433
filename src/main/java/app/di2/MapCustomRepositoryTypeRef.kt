/*
 * Kodein type key capturing MapCustomRepository as its generic argument for lookups.
 */
package app.di2

import com.sysazo.local.bike.infra.MapCustomRepository

class MapCustomRepositoryTypeRef : org.kodein.di.TypeReference<MapCustomRepository>()
