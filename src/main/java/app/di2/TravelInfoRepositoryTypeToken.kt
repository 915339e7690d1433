package app.di2

import com.sysazo.local.bike.infra.TravelInfoRepository

/**
 * Type key for TravelInfoRepository, carried in the superclass type argument.
 */
class TravelInfoRepositoryTypeToken : fz.f0_2<TravelInfoRepository>()
