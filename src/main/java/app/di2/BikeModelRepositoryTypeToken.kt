package app.di2

import com.sysazo.local.bike.infra.BikeModelRepository

/**
 * Type key for BikeModelRepository, carried in the superclass type argument.
 */
class BikeModelRepositoryTypeToken : fz.f0_2<BikeModelRepository>()
