package app.di2

import com.sysazo.local.bike.infra.MapCustomRepository

/**
 * Type key for MapCustomRepository; the generic argument is what keys it.
 */
class MapCustomRepositoryTypeRef : fz.f0_2<MapCustomRepository>()
