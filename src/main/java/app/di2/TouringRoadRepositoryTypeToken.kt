package app.di2

import com.sysazo.local.bike.infra.TouringRoadRepository

/**
 * Type key for TouringRoadRepository, carried in the superclass type argument.
 */
class TouringRoadRepositoryTypeToken : fz.f0_2<TouringRoadRepository>()
