package app.di2

import com.sysazo.local.bike.infra.GasPriceRepository

/**
 * Type key for GasPriceRepository; the generic argument is what keys it.
 */
class GasPriceRepositoryKey : org.kodein.di.TypeReference<GasPriceRepository>()
